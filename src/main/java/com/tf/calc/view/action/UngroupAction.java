/*
 * Removes row or column outline groups for the current selection. actionPerformed warns when
 * neither outline view is visible or when more than one area is selected, then looks at the single
 * area. Whole columns drop the column outlines over that span, whole rows drop the row outlines,
 * and any other shape, including the whole sheet, opens the ungroup dialog. When something was
 * removed, the outline display is cleared for that span and an UngroupEdit holding the removed
 * ranges is applied. An outlineChanged property change then goes to the window, and the book view
 * is laid out and repainted.
 */
package com.tf.calc.view.action;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.JOptionPane;

import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.OutlineController;
import com.tf.calc.doc.Sheet;
import com.tf.calc.view.BookView;
import com.tf.calc.view.dlg.UngroupDialog;
import com.tf.calc.view.undo.UngroupEdit;
import com.tf.cvcalc.base.ViewPropertyChangeEvent;
import com.tf.cvcalc.ctrl.ActionCheck;
import com.tf.cvcalc.ctrl.DocumentOpenCheck;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.OutlineRange;
import com.tf.cvcalc.doc.RangeSelection;
import com.tf.cvcalc.view.BaseBookView;
import com.tf.cvcalc.view.DocumentWindow;
import com.tf.cvcalc.view.MessageBox;
import com.tf.cvcalc.view.OutlineView;
import com.tf.cvcalc.view.WindowRegistry;
import com.tf.cvcalc.view.ui.CellEditCheck;
import com.tf.cvcalc.view.ui.EditModeCheck;
import com.tf.cvcalc.view.ui.ProtectionCheck;
import com.tf.cvcalc.view.ui.SharedBookCheck;
import com.tf.cvcalc.view.ui.ViewAction;
import com.tf.cvcalc.view.ui.ViewReadyCheck;

/**
 * 그룹해제처리
 */
public class UngroupAction extends ViewAction {

  public static final String UNGROUP_NAME = "data/filter/group and outline/ungroup";

  /**
   * Shared instance; its checks cover an open document, a ready view, protection, shared books,
   * cell editing and edit mode.
   */
  public static final UngroupAction UNGROUP =
      new UngroupAction(new ActionCheck[] { DocumentOpenCheck.INSTANCE, ViewReadyCheck.INSTANCE,
          ProtectionCheck.INSTANCE, SharedBookCheck.INSTANCE, CellEditCheck.INSTANCE, CellEditCheck.INSTANCE,
          EditModeCheck.INSTANCE });

  /**
   * 생성자
   * 
   * @param umChecks
   */
  public UngroupAction(ActionCheck[] umChecks) {
    super(UNGROUP_NAME, umChecks);
  }

  /**
   * 액션 처리
   */
  public void actionPerformed(ActionEvent e) {
    DocumentWindow window = WindowRegistry.getActiveWindow();
    BaseBookView books = window.getBookView();
    OutlineView[] oviews = books.getOutlineViews();
    // 아웃라인이 하나도 표시되어 있지 않으면 해제할 그룹이 없다
    if (!oviews[0].isVisible() && !oviews[1].isVisible()) {
      MessageBox.showMessage("ID_MSG_CANNOT_UNGROUP",
          JOptionPane.WARNING_MESSAGE);
      return;
    }

    // The selection is read from the sheet itself, not from the sheet view.
    Sheet sheet = window.getBookView().getCurrentSheet();
    RangeSelection selections = sheet.getSelection();
    {
      // Ungrouping works on one area only; several areas get a warning and no change.
      if (selections.getRangeCount() > 1) {
        MessageBox.showMessage("ID_MSG_MULTI_SELECTION",
            JOptionPane.WARNING_MESSAGE);
        return;
      }
      CellRange sel = selections.getRange(0);
      // True only when the area covers every row and every column, i.e. the whole sheet; such a
      // selection is neither the column case nor the row case and goes to the dialog.
      final boolean isMergedCell = sel.isEntireColumns(sheet) && sel.isEntireRows(sheet);
      OutlineController outlineCtrl =
          (OutlineController) sheet.getOutlineController();
      // 열 전체가 선택된 경우
      if (isMergedCell == false && sel.getFirstRow() == 0 && sel.getLastRow() == sheet.getMaxRow()) {
        // Outline ranges here are one-based, so columns C to E (indices 2 to 4) become the range 3
        // to 5.
        OutlineRange koutline =
            new OutlineRange(sel.getFirstColumn() + 1, sel.getLastColumn() + 1, (byte) 0);
        // 실제제거
        List temp = sheet.getColumnOutlines().removeRange(koutline);
        // removeRange returns the ranges it took out; an empty list means the span held no groups,
        // so nothing is cleared, recorded, announced or repainted.
        if (temp.size() > 0) {
          // false marks the column case for both clearOutline and UngroupEdit, while the row
          // branch passes true; the cleared span is given as columns only, on row 0.
          outlineCtrl.clearOutline(new RangeSelection(0, sel.getFirstColumn(), 0, sel.getLastColumn()), false);
          UngroupEdit sou =
              new UngroupEdit(sheet, selections.copy(), temp,
                  false);
          // 반영시킨다
          ((BookView) books).applyEdit(sou);

          // 아웃라인 변경을 알린다
          ViewPropertyChangeEvent evt =
              new ViewPropertyChangeEvent(this, "outlineChanged", null, new Boolean(
                  true));

          // The window receives outlineChanged with no old value and true as the new value.
          window.propertyChange(evt);
          books.doLayout();
          books.repaint();
        }
      // 행 전체가 선택된 경우
      } else if (isMergedCell == false && sel.getFirstColumn() == 0 && sel.getLastColumn() == sheet.getMaxColumn()) {
        // Mirrors the column case: selected row indices 4 to 8 give the one-based range 5 to 9,
        // and the cleared span is given as rows only, in column 0.
        OutlineRange routline =
            new OutlineRange(sel.getFirstRow() + 1, sel.getLastRow() + 1, (byte) 0);
        // 실제제거
        List temp = sheet.getRowOutlines().removeRange(routline);
        if (temp.size() > 0) {
          outlineCtrl.clearOutline(new RangeSelection(sel.getFirstRow(), 0, sel.getLastRow(), 0), true);
          UngroupEdit sou =
              new UngroupEdit(sheet, selections.copy(), temp,
                  true);
          // 반영시킨다
          ((BookView) books).applyEdit(sou);

          // 아웃라인 변경을 알린다
          ViewPropertyChangeEvent evt =
              new ViewPropertyChangeEvent(this, "outlineChanged", null, new Boolean(
                  true));

          window.propertyChange(evt);
          books.doLayout();
          books.repaint();
        }
      } else {
        // 행/열을 정할 수 없으면 대화상자로 묻는다
        UngroupDialog dialog =
            new UngroupDialog(window, true);
        // The dialog is sized with pack and placed relative to the window before it is shown, and
        // the choice of rows or columns is left to it.
        dialog.pack();
        dialog.setLocationRelativeTo((Component) window);
        dialog.setVisible(true);
      }
    }

    // Layout runs again on every path past the early warnings, including after the dialog and
    // after a removal that has already laid out.
    books.doLayout();
  }

  /**
   * Action에이콘의경로
   */
  protected String getIconPath() {
    return null;
  }

  /**
   * 액션알림문
   */
  protected String getDescription() {
    return CalcStrings.get("ID_DESC_UNGROUP");
  }

  protected String getTooltip() {
    return null;
  }

  /**
   * 메뉴 문자열
   */
  protected String getMenuText() {
    return CalcStrings.get("ID_MENU_ITEM_UNGROUP");
  }

  /**
   * 액션니모닉문자
   */
  protected int getMnemonic() {
    return CalcMnemonics.get("ID_MNEMONIC_MENU_DATA_UNGROUP").charAt(0);
  }

  /**
   * Always true, flagging this action as an outline action to code that queries it.
   */
  public boolean isOutlineAction() {
    return true;
  }

}
