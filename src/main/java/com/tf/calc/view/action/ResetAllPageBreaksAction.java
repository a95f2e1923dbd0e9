/*
 * Resets every page break on the active sheet as one undoable edit. actionPerformed records the
 * sheet's break region, print scale and manual and hidden break infos. It then sets the scale to
 * 100, empties both break lists and records the same values again. Both snapshots go to a
 * ResetPageBreaksEdit, which is applied inside a book update. The whole book view is repainted in
 * page-break preview or page-layout view, and only the sheet view otherwise.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.Sheet;
import com.tf.calc.view.BookView;
import com.tf.calc.view.SheetView;
import com.tf.calc.view.undo.ResetPageBreaksEdit;
import com.tf.cvcalc.ctrl.ActionCheck;
import com.tf.cvcalc.ctrl.DocumentOpenCheck;
import com.tf.cvcalc.doc.PageBreakInfo;
import com.tf.cvcalc.doc.SheetRegion;
import com.tf.cvcalc.view.WindowRegistry;
import com.tf.cvcalc.view.ui.CellEditCheck;
import com.tf.cvcalc.view.ui.SheetTypeCheck;
import com.tf.cvcalc.view.ui.ViewAction;
import com.tf.cvcalc.view.ui.ViewReadyCheck;

/**
 * 전체 페이지브레이크 재설정 명령
 */
public class ResetAllPageBreaksAction extends ViewAction {

  public static final String RESET_ALL_PAGE_BREAKS_NAME = "ResetAllPageBreaks";

  /**
   * Shared instance; the document-open, view-ready, sheet-type and cell-edit checks go to
   * ViewAction with the name.
   */
  public static final ResetAllPageBreaksAction RESET_ALL_PAGE_BREAKS =
      new ResetAllPageBreaksAction(new ActionCheck[] { DocumentOpenCheck.INSTANCE,
          ViewReadyCheck.INSTANCE, SheetTypeCheck.INSTANCE, CellEditCheck.INSTANCE });

  /**
   * 생성자
   */
  protected ResetAllPageBreaksAction(ActionCheck[] umChecks) {
    super(RESET_ALL_PAGE_BREAKS_NAME, umChecks);
  }

  @Override
  protected String getIconPath() {
    return null;
  }

  @Override
  protected String getDescription() {
    return CalcStrings.get("ID_DESC_RESET_ALL_PAGEBREAKS");
  }

  @Override
  protected String getTooltip() {
    return CalcStrings.get("ID_TOOLTIP_RESET_ALL_PAGEBREAKS");
  }

  @Override
  protected String getMenuText() {
    return CalcStrings.get("ID_MENU_ITEM_RESET_ALL_PAGEBREAKS");
  }

  /**
   * mnemonic에설정하다키
   */
  protected int getMnemonic() {
    return CalcMnemonics.get("ID_MNEMONIC_POPMENU_RESET_ALL_PAGEBREAK").charAt(0);
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    // 現在のBookView를가져온다.
    BookView books = WindowRegistry.getActiveWindow().getBookView();
    SheetView ctrl = books.getSheetView();

    Sheet sheet = books.getDocument().getActiveSheet();
    // The old state is copied or cloned before anything changes, because the clearing below works
    // on the live objects; a null break region stays null.
    SheetRegion oldManualRegion = null;
    SheetRegion hRegion = sheet.getBreakRegion();
    if (hRegion != null) {
      oldManualRegion = hRegion.copy();
    }
    // The current scale is saved as oldHMaxIndex because it is forced to 100 below.
    int oldHMaxIndex = sheet.getPrintSettings().getScale();
    PageBreakInfo oldHManualInfo =
        (PageBreakInfo) sheet.getManualBreakInfo().clone();
    PageBreakInfo oldHHiddenInfo =
        (PageBreakInfo) sheet.getHiddenBreakInfo().clone();

    // 페이지브레이크삭제
    sheet.getPrintSettings().setScale(100);
    // These are the sheet's own break infos, so clearing their lists empties the breaks directly,
    // before the edit is applied.
    PageBreakInfo hManualInfo = sheet.getManualBreakInfo();
    PageBreakInfo hHiddenInfo = sheet.getHiddenBreakInfo();
    hManualInfo.getBreaks().clear();
    hHiddenInfo.getBreaks().clear();

    // Undo를만든다
    SheetRegion newManualRegion = null;
    // The after-state is read back from the sheet rather than assumed, so the edit's new values
    // match what the clearing produced.
    SheetRegion breakRegion = sheet.getBreakRegion();
    if (breakRegion != null) {
      newManualRegion = breakRegion.copy();
    }
    int newHMaxIndex = sheet.getPrintSettings().getScale();

    PageBreakInfo newHManualInfo =
        (PageBreakInfo) sheet.getManualBreakInfo().clone();
    PageBreakInfo newHHiddenInfo =
        (PageBreakInfo) sheet.getHiddenBreakInfo().clone();
    // For both snapshots the edit takes the hidden break info before the manual one; keep that
    // order when changing this call.
    ResetPageBreaksEdit sou =
        new ResetPageBreaksEdit(books, sheet, oldManualRegion, oldHMaxIndex, oldHHiddenInfo, oldHManualInfo,
            newManualRegion, newHMaxIndex, newHHiddenInfo, newHManualInfo);

    // 반영시킨다
    books.beginUpdate();
    books.applyEdit(sou);
    books.endUpdate();

    // 페이지 표시 모드이면 북뷰 전체를 다시 그린다
    if (sheet.isPageBreakPreview() || sheet.isPageLayoutView()) {
      books.repaint();
    } else {
      ctrl.repaint();
    }
  }

}
