/*
 * Clears the criteria of every applied auto filter on the active sheet and refreshes each filter's
 * button. actionPerformed stops when no window is active. It does nothing unless the sheet's
 * filter manager exists and is enabled. Filters that are not applied keep their state but still
 * get their button refreshed.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.FilterManager;
import com.tf.calc.view.ui.FilterCheck;
import com.tf.cvcalc.ctrl.ActionCheck;
import com.tf.cvcalc.ctrl.DocumentOpenCheck;
import com.tf.cvcalc.doc.AutoFilter;
import com.tf.cvcalc.view.DocumentWindow;
import com.tf.cvcalc.view.FilterLayer;
import com.tf.cvcalc.view.WindowRegistry;
import com.tf.cvcalc.view.ui.CellEditCheck;
import com.tf.cvcalc.view.ui.GroupEditCheck;
import com.tf.cvcalc.view.ui.ProtectionCheck;
import com.tf.cvcalc.view.ui.SharedBookCheck;
import com.tf.cvcalc.view.ui.SheetTypeCheck;
import com.tf.cvcalc.view.ui.ViewAction;
import com.tf.cvcalc.view.ui.ViewReadyCheck;

/**
 * 필터 모두 표시 명령
 */
public class ShowAllFilterAction extends ViewAction {

  public static final String SHOW_ALL_NAME = "data/filter/show all";

  /**
   * The only instance, since the constructor is private; the document, view, cell-edit,
   * sheet-type, protection, shared-book, group-edit and filter checks are passed with the name.
   */
  public static final ShowAllFilterAction SHOW_ALL =
      new ShowAllFilterAction(new ActionCheck[] { DocumentOpenCheck.INSTANCE,
          ViewReadyCheck.INSTANCE, CellEditCheck.INSTANCE, SheetTypeCheck.INSTANCE, ProtectionCheck.INSTANCE,
          SharedBookCheck.INSTANCE, GroupEditCheck.INSTANCE,
          FilterCheck.INSTANCE });

  /**
   * 생성자
   * 
   * @param umChecks
   */
  private ShowAllFilterAction(ActionCheck[] umChecks) {
    super(SHOW_ALL_NAME, umChecks);
  }

  public void actionPerformed(ActionEvent e) {
    DocumentWindow uiwindow = WindowRegistry.getActiveWindow();
    if (uiwindow == null) {
      return;
    }

    FilterManager filMgr =
        uiwindow.getBook().getActiveSheet().getFilterManager();
    // A sheet without a filter manager, or with a disabled one, is left untouched.
    if (filMgr != null && filMgr.isEnabled()) {
      FilterLayer pivotView = uiwindow.getBookView().getFilterLayer();
      // getFilterCount is read on each pass, and each filter's button comes from the book view's
      // filter layer, so even filters with no criteria to clear get their button refreshed.
      for (int i = 0; i < filMgr.getFilterCount(); i++) {
        AutoFilter lof = filMgr.getFilter(i);
        // 적용된 조건을 해제하고 필터 버튼을 갱신한다
        if (lof.isApplied()) {
          lof.clearCriteria();
        }
        pivotView.getFilterButton(lof).refresh();
      }
    }
  }

  /**
   * Localized menu text; the tooltip and icon are null.
   */
  protected String getMenuText() {
    return CalcStrings.get("ID_MENU_ITEM_DATA_SHOWALL");
  }

  /**
   * mnemonic에설정하다키
   */
  protected int getMnemonic() {
    return CalcMnemonics.get("ID_MNEMONIC_MENU_DATA_SHOWALL").charAt(0);
  }

  protected String getIconPath() {
    return null;
  }

  protected String getDescription() {
    return CalcStrings.get("ID_DESC_SHOW_ALL");
  }

  protected String getTooltip() {
    return null;
  }

}
