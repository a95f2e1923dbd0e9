/*
 * Releases a filter on a pivot table or autofilter, chosen from a popup. The context's "action
 * type" decides what happens, and only type 1 does any work. For that type it reads the popup
 * context, then the field type, field index, filter source and book view from it, and hands them
 * to PivotCommands.releaseFilter. The icon, tooltip and mnemonic are taken from
 * ReleaseFilterAction2.INSTANCE.
 */
package com.tf.calc.view.action;

import com.tf.calc.ctrl.pivot.FilterSource;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.PopupContext;
import com.tf.calc.view.pivot.PivotCommands;
import com.tf.cvcalc.view.ViewRegistry;

import java.awt.event.ActionEvent;

public class ReleaseFilterAction extends FilterActionBase {
  public ReleaseFilterAction(ActionContext actionContext) {
    super("release filter", actionContext);
  }

  public void actionPerformed(ActionEvent e) {
    CalcWindow mainview = ViewRegistry.getActiveView();
    
    if (mainview == null) {
      return;
    }

    ActionContext actionContext = getContext();

    // The context value is unboxed from a Byte. Any type other than 1 falls through to the default
    // case and does nothing.
    switch ((Byte) actionContext.get("action type")) {
      case 1: {
        PopupContext popupContext = (PopupContext) actionContext.get
            ("popup context instance");
        byte fieldType = popupContext.getFieldType();
        int fieldIndex = popupContext.getFieldIndex();
        FilterSource source = (FilterSource) popupContext.get
            ("source (pivottable or autofilter)");
        // The book view is taken from the popup context rather than from the active window found
        // above.
        PivotCommands.releaseFilter((BookView) popupContext.get("bookview"), source, fieldType, fieldIndex);

        break;
      }
      default:
        break;
    }
  }

  /**
   * The icon, tooltip and mnemonic all come from ReleaseFilterAction2's shared instance, so the
   * two actions look the same in the interface.
   */
  protected String getIconPath() {
    return ReleaseFilterAction2.INSTANCE.getIconPath();
  }

  protected String getTooltip() {
    return ReleaseFilterAction2.INSTANCE.getTooltip();
  }

  protected int getMnemonic() {
    return ReleaseFilterAction2.INSTANCE.getMnemonic();
  }
} // end class
