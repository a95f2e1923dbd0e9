/*
 * Menu and popup action that clears the print area by forwarding its event to
 * ClearPrintAreaAction.INSTANCE. It adds its own menu text, description, tooltip and mnemonic
 * strings. Its enable constraints cover editability, the active window, sheet view, sheet
 * protection, view mode, page layout, print area, read-only state and object selection. The
 * private constructor means INSTANCE is the only object of this class.
 */
package com.tf.calc.view.action;

import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.view.ui.ViewModeConstraint;
import com.tf.cvcalc.ctrl.ActionConstraint;
import com.tf.cvcalc.ctrl.EditableDocumentConstraint;
import com.tf.cvcalc.ctrl.ReadOnlyConstraint;
import com.tf.cvcalc.view.ui.ActionBase;
import com.tf.cvcalc.view.ui.ActiveWindowConstraint;
import com.tf.cvcalc.view.ui.ObjectSelectionConstraint;
import com.tf.cvcalc.view.ui.PageLayoutConstraint;
import com.tf.cvcalc.view.ui.PrintAreaConstraint;
import com.tf.cvcalc.view.ui.SheetProtectionConstraint;
import com.tf.cvcalc.view.ui.SheetViewConstraint;

import java.awt.event.ActionEvent;

/**
 * 프린트 영역 해제 작업이다.
 * 
 */
public class ResetPrintAreaAction extends ActionBase {

  /** 작업의 이름 */
  public static final String NAME = "resetPrintArea";

  // Singleton Instance
  public static final ResetPrintAreaAction INSTANCE =
      new ResetPrintAreaAction(new ActionConstraint[] { EditableDocumentConstraint.INSTANCE,
          ActiveWindowConstraint.INSTANCE,
          SheetViewConstraint.INSTANCE, SheetProtectionConstraint.INSTANCE,
          ViewModeConstraint.INSTANCE, PageLayoutConstraint.INSTANCE,
          PrintAreaConstraint.INSTANCE, ReadOnlyConstraint.INSTANCE,
          ObjectSelectionConstraint.INSTANCE });

  /**
   * 생성자
   * @param enabledConstraintsID 활성화 상태가 바뀌는 Action의 ID
   */
  private ResetPrintAreaAction(ActionConstraint[] enabledConstraintsID) {
    // The constructor is private, so the constraint set in INSTANCE is the only one this action is
    // built with.
    super(NAME, enabledConstraintsID);
  }

  /**
   * @exclude
   */
  public void actionPerformed(ActionEvent event) {
    // 인쇄 영역 제거와 같은 기능 수행
    ClearPrintAreaAction.INSTANCE.actionPerformed(event);
  }

  /**
   * @exclude
   */
  protected String getIconPath() {
    // No icon is supplied, so the action shows text only.
    return null;
  }

  /**
   * @exclude
   */
  protected String getDescription() {
    // The description, tooltip and menu text each come from CalcStrings using their own keys.
    return CalcStrings.getString("ID_DESC_RESET_TO_PRINT_AREA");
  }

  /**
   * @exclude
   */
  protected String getToolTip() {
    return CalcStrings.getString("ID_TOOLTIP_RESET_TO_PRINT_AREA");
  }

  /**
   * @exclude
   */
  protected String getMenuText() {
    return CalcStrings.getString("ID_MENU_ITEM_RESET_TO_PRINT_AREA");
  }

  /**
   * @exclude
   */
  protected int getMnemonic() {
    // The first character of the mnemonic string is used as the mnemonic.
    return CalcMnemonics.getString("ID_MNEMONIC_POPMENU_RESET_TO_PRINT_AREA").charAt(0);
  }
}
