/*
 * Save-as-web-page menu entry that reuses the general save-as action: it marks itself as the event
 * source and passes the event to SaveAsAction.SAVE_AS. It reports that it opens a dialog and needs
 * a writable book in a usable view state.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.view.ui.ViewStateCondition;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.ctrl.ControlStateCondition;
import com.tf.cvcalc.ctrl.WritableCondition;
import com.tf.cvcalc.view.ui.BookStateCondition;
import com.tf.cvcalc.view.ui.ConditionalAction;
import com.tf.cvcalc.view.ui.WindowCondition;

public class SaveAsWebPageAction extends ConditionalAction {
  /**
   * All five conditions, including write access, must hold.
   */
  public static final SaveAsWebPageAction INSTANCE = new SaveAsWebPageAction(new ActionCondition[] {ControlStateCondition.INSTANCE, WindowCondition.INSTANCE,
      ViewStateCondition.INSTANCE, BookStateCondition.INSTANCE, WritableCondition.INSTANCE});
 
  public static final String ACTION_KEY = "file/save as web page";

  public SaveAsWebPageAction(ActionCondition[] conditions) {
    super(ACTION_KEY, conditions);
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  protected String getIconPath() {
    return null;
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  protected String getDescription() {
    return CalcStrings.getString("ID_DESC_SAVE_AS_HTML");
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  protected String getLabel() {
    return CalcStrings.getString("ID_MENU_ITEM_SAVE_AS_HTML");
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public void actionPerformed(ActionEvent ev) {
    // The source is replaced before delegating, so SAVE_AS receives this action rather than the
    // menu component as the event source. The caller's event object itself is modified.
    ev.setSource(this);
    SaveAsAction.SAVE_AS.actionPerformed(ev);
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  protected int getMnemonic() {
    return CalcMnemonics.getString("ID_MNEMONIC_MENU_FILE_SAVEASHTML").charAt(0);
  }

  @Override
  public boolean hasDialog() {
    return true;
  }
}
