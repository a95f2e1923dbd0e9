/*
 * Moves the selected pivot field, data field or pivot item to the first position. The selection
 * comes from the book view's pivot region, and the pivot table from the window's pivot controller.
 * There are three cases: a whole field tag or a page-axis field, a data field (field index -2), or
 * an item of a regular field. Each case calls PivotEditor.moveField with different arguments. The
 * pivot view is then refreshed, and the page filter panel is refreshed as well when it is
 * attached.
 */
package com.tf.calc.view.action;

import com.tf.calc.ctrl.PivotMoveConstraint;
import com.tf.calc.ctrl.pivot.PivotTableController;
import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.exception.MergeException;
import com.tf.calc.doc.pivot.PivotField;
import com.tf.calc.doc.pivot.PivotItemUtil;
import com.tf.calc.doc.pivot.PivotTable;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.PivotRegion;
import com.tf.calc.view.pivot.PivotEditor;
import com.tf.calc.view.pivot.PivotViewUtil;
import com.tf.calc.view.ui.PivotFieldConstraint;
import com.tf.calc.view.ui.PivotFieldPositionConstraint;
import com.tf.calc.view.ui.PivotTableConstraint;
import com.tf.cvcalc.ctrl.ActionConstraint;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.ActionBase;
import com.tf.cvcalc.view.ui.ObjectSelectionConstraint;

import java.awt.event.ActionEvent;
import java.util.List;

/**
 * Pivot 테이블의 필드나 항목을 맨 처음으로 이동하는 작업이다.
 *
 */
public class PivotMoveToBeginningAction extends ActionBase {

  /** 작업의 이름 */
  public static final String NAME = "PivotTableMoveToBeginning";
  
  /** 작업 객체*/
  public static final PivotMoveToBeginningAction INSTANCE =
      new PivotMoveToBeginningAction(new ActionConstraint[] { PivotTableConstraint.INSTANCE,
          PivotFieldConstraint.INSTANCE, PivotMoveConstraint.INSTANCE,
          ObjectSelectionConstraint.INSTANCE, PivotFieldPositionConstraint.INSTANCE });

  /**
   * 생성자
   * 
   * @param enabledConstraintsID
   *          활성화 상태의 ID
   */
  protected PivotMoveToBeginningAction(ActionConstraint[] enabledConstraintsID) {
    super(NAME, enabledConstraintsID);
  }

  /**
   * @exclude
   */
  public void actionPerformed(ActionEvent event) {
    // Nothing happens when no window is active.
    CalcWindow responder = WindowManager.getActiveWindow();
    if (responder == null) {
      return;
    }

    BookView bookview = responder.getBookView();
    PivotRegion selectedRegion = bookview.getPivotRegion();

    PivotTableController pivot = responder.getPivotController();
    PivotTable pivotTableDocument = pivot.getPivotTable();

    int selectedIndex = selectedRegion.getFieldIndex();

    // For a whole field tag or a page-axis field, the field moves within its own axis from its
    // current position to position 0. If the move raises MergeException, the action returns
    // without refreshing anything.
    if (selectedRegion.isWholeTagSelected() || selectedRegion.getAxis() == PivotTable.PAGE) {
      try {
        PivotEditor.moveField(bookview, pivot, selectedRegion.getAxis(),
            selectedRegion.getAxis(), selectedRegion.getFieldPosition(), selectedIndex, 0);
      } catch (MergeException e) {
        // 이동 불가일 경우 아무것도 안함.
        return;
      }
    } else {
      // A field index of -2 selects the data-field path. The destination is the 1-based item
      // position minus one, so item position 3 gives index 2.
      if (selectedRegion.getFieldIndex() == -2) {
        // 데이타 필드를 이동시킨다.
        int dstIndex = selectedRegion.getItemPosition() - 1;
        PivotEditor.moveField(bookview, pivot, (byte)PivotTable.DATA, selectedIndex, 
            dstIndex, 1, 0);
      } else {

        // PivotField를 이동시킨다.
        PivotField pivotField = pivotTableDocument.getField(selectedRegion.getFieldIndex());

        // Auto sort is switched off before items are reordered.
        if (pivotField.isAutoSort()) {
          pivotField.setAutoSort(false);
        }

        List itemList;
        // Item indexes for a grouped field are only computed on the row or column axis; in every
        // other case the field's own item order is used.
        if (pivotField.isGrouped() &&
            (selectedRegion.getAxis() == PivotTable.COLUMN ||
                selectedRegion.getAxis() == PivotTable.ROW)) {
          // 이동할 필드가 그룹일 경우 아이템 목록 계산한다.
          List dataList;
          // Axis value 1 takes the row field index list; any other axis here takes the column
          // field list.
          if (selectedRegion.getAxis() == 1) {
            dataList = pivotTableDocument.getRowFields().toIndexList();
          } else {
            dataList = pivotTableDocument.getColumnFields().toIndexList();
          }

          // The selected region's start and end indexes and its level plus one select the grouped
          // items from that list.
          itemList =
              PivotItemUtil.getItemIndexes(dataList, selectedRegion.getStartIndex(),
                  selectedRegion.getEndIndex(), selectedRegion.getLevel() + 1);
        } else {
          itemList = pivotField.getItemOrder();
        }

        // Item positions are 1-based, so position 4 reads entry 3 of the item list.
        int fieldIndex = ((Integer)itemList.get(selectedRegion.getItemPosition() - 1)).intValue();

        // The first entry of the same list is the destination, which is what places the item at
        // the beginning.
        int destinationIndex = ((Integer)itemList.get(0)).intValue();

        PivotEditor.moveField(bookview, pivot, selectedRegion.getAxis(),
            selectedRegion.getFieldIndex(), fieldIndex, 1, destinationIndex);
      }
    }
    PivotViewUtil.refresh(bookview);

    // 페이지 필터 결과창을 새로 고침한다.
    if (bookview.getPageFilterPanel().getParent() != null) {
      bookview.getPageFilterPanel().refresh();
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
    return CalcStrings.getString("ID_POPUP_ITEM_PIVOT_MOVE_TO_BEGINNING");
  }

  /**
   * @exclude
   */
  protected int getMnemonic() {
    return CalcMnemonics.getString("ID_MNEMONIC_PIVOT_MOVE_TO_BEGINNING").charAt(0);
  }

}
