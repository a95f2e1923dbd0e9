/*
 * Autofits the width of the selected columns in the active window's book view, then refreshes that
 * view. A single shared instance is registered with a list of conditions that the base action
 * checks. The menu text, description and mnemonic are looked up in the message bundles.
 */
package com.tf.calc.view.action;

import com.tf.calc.ctrl.FormatCondition;
import com.tf.calc.doc.CalcMessages;
import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.ui.EditModeCondition;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.ctrl.DocumentCondition;
import com.tf.cvcalc.ctrl.EditableCondition;
import com.tf.cvcalc.view.ViewRegistry;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.CellCondition;
import com.tf.cvcalc.view.ui.ColumnCondition;
import com.tf.cvcalc.view.ui.SelectionCondition;
import com.tf.cvcalc.view.ui.SheetCondition;
import com.tf.cvcalc.view.ui.ViewCondition;
import com.tf.cvcalc.view.ui.WindowCondition;

import java.awt.event.ActionEvent;

public class AutofitColumnAction extends CalcAction {
  /**
   * The conditions are passed to the base class as predecessors. The shared instance is the one
   * the rest of the program uses, because it is built with the full condition list.
   */
  static public final AutofitColumnAction INSTANCE = new AutofitColumnAction(new ActionCondition[] {
      DocumentCondition.INSTANCE, ViewCondition.INSTANCE,
      FormatCondition.INSTANCE, SelectionCondition.INSTANCE, ColumnCondition.INSTANCE, WindowCondition.INSTANCE,
      EditModeCondition.INSTANCE, SheetCondition.INSTANCE, CellCondition.INSTANCE,
      EditableCondition.INSTANCE});

  static public final String ACTION_NAME = "format/column/autofit selection";

  public AutofitColumnAction(ActionCondition[] predecessors) {
    super(ACTION_NAME, predecessors);
  }

  public void actionPerformed(ActionEvent e) {
    CalcWindow mainview = ViewRegistry.getActiveView();

    // With no active view there is nothing to resize, so the action does nothing.
    if (mainview == null) {
      return;
    }

    BookView bookview = mainview.getBookView();

    // Autofit runs before updateView so that the redraw already shows the new column widths.
    bookview.getColumnController().autofitSelection();
    bookview.updateView();
  }

  protected String getIconPath() {
    return null;
  }

  protected String getDescription() {
    return CalcMessages.getString("ID_DESC_AUTOFIT_COL_WIDTH");
  }

  protected String getTooltip() {
    return null;
  }

  protected String getMenuText() {
    return CalcMessages.getString("ID_MENU_ITEM_COL_AUTOFIT");
  }

  protected int getMnemonic() {
    String mne = CalcMnemonics.getString("ID_MNEMONIC_MENU_FORMAT_COL_AUTOFIT");
    // Only the first character of the localized mnemonic string is used as the key code.
    return mne.charAt(0);
  }

} // end class
