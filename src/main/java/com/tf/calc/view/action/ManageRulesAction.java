/*
 * Opens the dialog for managing conditional formatting rules for the active window. The dialog is
 * packed, centered over the window and shown. After setVisible returns, the repaint manager is
 * asked to repaint the ranges whose conditional formats changed. The action lists editability,
 * window, sheet-view, protection, selection, object-selection and edit-state constraints, and it
 * also reports itself as always enabled.
 */
package com.tf.calc.view.action;

import com.tf.calc.ctrl.CalcEditStateConstraint;
import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.view.dlg.ManageRulesDialog;
import com.tf.calc.view.ui.ConditionalFormatRepaintManager;
import com.tf.cvcalc.ctrl.ActionConstraint;
import com.tf.cvcalc.ctrl.EditableDocumentConstraint;
import com.tf.cvcalc.view.BaseWindow;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.ActionBase;
import com.tf.cvcalc.view.ui.ActiveWindowConstraint;
import com.tf.cvcalc.view.ui.ObjectSelectionConstraint;
import com.tf.cvcalc.view.ui.SelectionConstraint;
import com.tf.cvcalc.view.ui.SheetProtectionConstraint;
import com.tf.cvcalc.view.ui.SheetViewConstraint;

import java.awt.Component;
import java.awt.event.ActionEvent;

/**
 * 조건부서식을 관리하는 대화 상자를 실행시키는 작업이다.
 * 
 */
public class ManageRulesAction extends ActionBase {

  /** 작업의 이름 */
  public static final String NAME = "format/conditional formatting/manage rules";

  /** 작업의 객체 */
  public static final ManageRulesAction INSTANCE =
      new ManageRulesAction(new ActionConstraint[] { EditableDocumentConstraint.INSTANCE,
          ActiveWindowConstraint.INSTANCE,
          SheetViewConstraint.INSTANCE, SheetProtectionConstraint.INSTANCE,
          SelectionConstraint.INSTANCE, ObjectSelectionConstraint.INSTANCE,
          CalcEditStateConstraint.INSTANCE });

  /** 
   * 생성자
   * @param enabledConstraintsID 활성화 상태가 바뀌는 Action의 ID 
   */
  public ManageRulesAction(ActionConstraint[] enabledConstraintsID) {
    super(NAME, enabledConstraintsID);
  }

  /**
   * @exclude
   */
  public boolean isAlwaysEnabled() {
    // This returns true unconditionally, whatever the constraints passed to the constructor.
    return true;
  }

  /**
   * @exclude
   */
  public void actionPerformed(ActionEvent event) {
    // Nothing happens when no window is active.
    BaseWindow responder = WindowManager.getActiveWindow();
    if (responder == null) {
      return;
    }

    responder.getBook().getActiveSheet();

    // The dialog takes the active window as its owner.
    ManageRulesDialog dialog = new ManageRulesDialog(responder);

    dialog.pack();
    // The window is cast to Component so the dialog can be positioned relative to it.
    dialog.setLocationRelativeTo((Component)responder);
    dialog.setVisible(true);

    // 변경된 조건부서식 영역의 다시 그림을 요청한다.
    ConditionalFormatRepaintManager.INSTANCE.repaintChangedRanges();
  }

  /**
   * @exclude
   */
  protected String getIconPath() {
    // The menu and toolbar use this bundled image as the icon.
    return "com/tf/calc/view/images/calc_cf_manageRules.png";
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
    return null;
  }

  /**
   * @exclude
   */
  protected String getMenuText() {
    return CalcStrings.getString("ID_MENU_ITEM_CONDITIONAL_FORMATTING_MANAGE_RULES");
  }

  /**
   * @exclude
   */
  protected int getMnemonic() {
    // The first character of the mnemonic string is used as the menu mnemonic.
    return CalcMnemonics.getString("ID_MNEMONIC_MENU_FORMAT_CONDITIONAL_FORMATTING_MANAGE_RULES").charAt(0);
  }
}
