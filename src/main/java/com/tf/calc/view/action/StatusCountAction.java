/*
 * Popup action that sets the summary function of the active window's status bar. It looks up the
 * component named "StatusBar" inside the window's frame and sets its function type to 2; nothing
 * in the document changes. Only WindowCondition gates it.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.ui.StatusBar;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.view.ViewUtil;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.ConditionalAction;
import com.tf.cvcalc.view.ui.WindowCondition;

public class StatusCountAction extends ConditionalAction {
  public static final StatusCountAction INSTANCE = new StatusCountAction(new ActionCondition[] {WindowCondition.INSTANCE});
 
  public static final String ACTION_KEY = "StatusCountaAction";
  
  public StatusCountAction(ActionCondition[] conditions) {
    super(ACTION_KEY, conditions);
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public void actionPerformed(ActionEvent ev) {
    CalcWindow window = WindowManager.getActiveWindow();
 
    if (window != null) {
    	// The lookup is by component name, and the result is cast to StatusBar, so the frame must
    	// contain a component of that type under that name.
    	StatusBar ui = (StatusBar) ViewUtil.findComponent(window.getFrame(), "StatusBar");
    	// 상태 표시줄의 계산 함수를 COUNTA로 설정
    	ui.setFunctionType(2);
    }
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
     return CalcStrings.getString("ID_POPUP_ITEM_COUNTA");
   }
   
   /**
    * {@inheritDoc}
    */
   @Override
   protected int getMnemonic() {
     return CalcMnemonics.getString("ID_MNEMONIC_POPMENU_STATUS_COUNTA").charAt(0);
   }
}
