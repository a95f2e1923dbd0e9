/*
 * File-menu print area entry with no work of its own: actionPerformed forwards the event to
 * ClearPrintAreaAction's shared instance. It supplies only a menu label, a description and a
 * mnemonic, and getLabel returns null.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcStrings;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.ctrl.ControlStateCondition;
import com.tf.cvcalc.view.ui.ConditionalAction;
import com.tf.cvcalc.view.ui.PrintCondition;
import com.tf.cvcalc.view.ui.WindowCondition;

public class PrintAreaAction extends ConditionalAction {
  /**
   * Enabled only when the control, window and print conditions hold, independently of the
   * conditions on the clear action.
   */
  public static final PrintAreaAction INSTANCE = new PrintAreaAction(new ActionCondition[] {ControlStateCondition.INSTANCE, WindowCondition.INSTANCE,
      PrintCondition.INSTANCE});
 
  public static final String ACTION_KEY = "file/print area";

  /**
   * Private, so INSTANCE is the only object of this class.
   */
  private PrintAreaAction(ActionCondition[] conditions) {
    super(ACTION_KEY, conditions);
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public void actionPerformed(ActionEvent ev) {
    // The clear action receives the same event object.
    ClearPrintAreaAction.INSTANCE.actionPerformed(ev);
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
    return CalcStrings.getString("ID_DESC_PRINT_AREA_MENU");
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  protected String getLabel() {
    return null;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected String getMenuLabel(){
    return CalcStrings.getString("ID_MENU_ITEM_PRINT_AREA");
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  protected int getMnemonic() {
    return CalcMnemonics.getString("ID_MNEMONIC_MENU_FILE_PRINTAREA").charAt(0);
  }
}
