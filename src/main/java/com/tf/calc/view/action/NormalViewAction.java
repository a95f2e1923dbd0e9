/*
 * Switches the active sheet to normal view through the base action and records the switch as an
 * undoable edit. The gridline flag and zoom are read before and after the base action runs, and
 * both pairs go into a LayoutModeChangeEdit. The repaint then covers the whole book view or only
 * the sheet view, depending on the layout the sheet ends up in.
 */
package com.tf.calc.view.action;

import com.tf.calc.view.BookView;
import com.tf.calc.view.undo.LayoutModeChangeEdit;
import com.tf.cvcalc.ctrl.ActionConstraint;
import com.tf.cvcalc.doc.BaseSheet;
import com.tf.cvcalc.doc.CommonMnemonics;
import com.tf.cvcalc.doc.CommonStrings;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.action.NormalViewBaseAction;

import java.awt.event.ActionEvent;

/**
 * 기본 보기로 전환하는 작업이다.
 * 
 */
public class NormalViewAction extends NormalViewBaseAction {
  
  /**
   * An empty constraint array is passed, so this action lists no enable constraints of its own.
   */
  public static final NormalViewAction INSTANCE = new NormalViewAction(new ActionConstraint[0]);

  /**
   * 생성자
   * 
   * @param enabledConstraintsID 활성화 상태가 바뀌는 ID들 
   */
  public NormalViewAction(ActionConstraint[] enabledConstraintsID) {
    super(enabledConstraintsID);
  }

  /**
   * @exclude
   */
  @Override
  public void actionPerformed(ActionEvent e) {
    // Any open cell edit is stopped before the current view state is read.
    BookView bookview = WindowManager.getActiveWindow().getBookView();

    // 이전 상태의 보기 모드를 저장한다.
    bookview.stopCellEditing();
    BaseSheet sheet = bookview.getSheet();
    boolean lastShowGridline = sheet.isShowGridlines();
    float lastZoom = sheet.getZoom();

    // The base action performs the actual view switch; the values read before and after this call
    // must bracket it.
    super.actionPerformed(e);

    // 현재 보기 모드
    boolean curShowGridline = sheet.isShowGridlines();
    float curZoom = sheet.getZoom();

    // 보기 모드 전환 작업을 undo 에 추가한다.
    LayoutModeChangeEdit layoutModeChangeEdit =
        new LayoutModeChangeEdit(bookview, sheet, lastShowGridline,
            lastZoom, curShowGridline, curZoom);
    // The edit is wrapped in its own begin/end pair so it becomes a separate undo step.
    bookview.beginEdit();
    bookview.addUndoableEdit(layoutModeChangeEdit);
    bookview.endEdit();

    // If the sheet is still in page-break preview or page layout view, the whole book view is
    // repainted; otherwise only the sheet view is.
    if (sheet.isPageBreakPreview() || sheet.isPageLayoutView()) {
      bookview.repaint();
    } else {
      bookview.getSheetView().repaint();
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
    return CommonStrings.getString("ID_DESC_NORMAL");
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
    return CommonStrings.getString("ID_MENU_ITEM_NORMAL");
  }

  /**
   * @exclude
   */
  protected int getMnemonic() {
    return CommonMnemonics.getString("ID_MNEMONIC_MENU_VIEW_NORMAL").charAt(0);
  }
}
