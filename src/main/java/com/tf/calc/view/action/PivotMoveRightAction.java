/*
 * Pivot-table action for moving a field right; it does the same work as PivotMoveDownAction,
 * because actionPerformed forwards the event to that action's shared instance. Enablement, label
 * and mnemonic come from this class, so its five pivot conditions can differ from those of the
 * down action.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import com.tf.calc.ctrl.PivotFieldCondition;
import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.view.ui.PivotLayoutCondition;
import com.tf.calc.view.ui.PivotMoveCondition;
import com.tf.calc.view.ui.PivotTableCondition;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.view.ui.ConditionalAction;
import com.tf.cvcalc.view.ui.PivotViewCondition;

public class PivotMoveRightAction extends ConditionalAction {
  /**
   * Enabled only when the pivot table, move, field, view and layout conditions all hold.
   */
  public static final PivotMoveRightAction INSTANCE = new PivotMoveRightAction(new ActionCondition[] {PivotTableCondition.INSTANCE,
      PivotMoveCondition.INSTANCE, PivotFieldCondition.INSTANCE, PivotViewCondition.INSTANCE, PivotLayoutCondition.INSTANCE});
 
  public static final String ACTION_KEY = "PivotTableMoveRight";
  
  protected PivotMoveRightAction(ActionCondition[] conditions) {
    super(ACTION_KEY, conditions);
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public void actionPerformed(ActionEvent ev) {
    // The event is passed on unchanged, so the down action sees the original source.
    PivotMoveDownAction.INSTANCE.actionPerformed(ev);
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
    return null;
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  protected String getLabel() {
    return CalcStrings.getString("ID_POPUP_ITEM_PIVOT_MOVE_RIGHT");
  }

   /**
    * {@inheritDoc}
    */
   @Override
   protected int getMnemonic() {
     return CalcMnemonics.getString("ID_MNEMONIC_PIVOT_MOVE_RIGHT").charAt(0);
   }
}
