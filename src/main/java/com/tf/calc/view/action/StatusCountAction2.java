/*
 * Popup action that switches the summary shown in the active window's status bar to function code
 * 3. It finds the status bar by name inside the window's frame and sets that code; when no window
 * is active, nothing happens.
 */
package com.tf.calc.view.action;

import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.ui.CalcStatusBar;
import com.tf.cvcalc.ctrl.ActionConstraint;
import com.tf.cvcalc.view.ComponentFinder;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.ActionBase;
import com.tf.cvcalc.view.ui.ActiveWindowConstraint;

import java.awt.event.ActionEvent;

/**
 * 상태바에 개수를 출력해주는 작업이다.
 *
 */
public class StatusCountAction2 extends ActionBase {

  /** 작업의 이름 */
  public static final String NAME = "StatusCountAction";

  /** singleton */
  public static final StatusCountAction2 INSTANCE =
      new StatusCountAction2(new ActionConstraint[] { ActiveWindowConstraint.INSTANCE });

  /**
   * 생성자
   * @param enabledConstraintsID 활성화 상태가 바뀌는 Action의 ID
   */
  public StatusCountAction2(ActionConstraint[] enabledConstraintsID) {
    super(NAME, enabledConstraintsID);
  }

  /**
   * @exclude
   */
  public void actionPerformed(ActionEvent event) {
    // Without an active window the action has no effect.
    CalcWindow win = WindowManager.getActiveWindow();
    if (win != null) {
      // The status bar is found by the component name "StatusBar" inside the window's frame and
      // cast to CalcStatusBar.
      CalcStatusBar sp =
          (CalcStatusBar)ComponentFinder.findComponent(win.getFrame(),
              "StatusBar");
      sp.setSummaryFunction(3);
    }
  }

  /**
   * @exclude
   */
  protected String getIconPath() {
    return null;
  }

  /**
   * @exclude
   */
  protected String getDescription() {
    return null;
  }

  /**
   * @exclude
   */
  protected String getToolTip() {
    return CalcStrings.getString("ID_POPUP_ITEM_COUNT");
  }

  /**
   * @exclude
   */
  protected int getMnemonic() {
    // The first character of the mnemonic string is used as the popup mnemonic.
    return CalcMnemonics.getString("ID_MNEMONIC_POPMENU_STATUS_COUNT").charAt(0);
  }
}
