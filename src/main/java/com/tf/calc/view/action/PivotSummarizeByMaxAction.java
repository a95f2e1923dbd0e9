/*
 * Sets subtotal function code 3 on one data field of the active pivot table, renames the field and
 * reapplies it. The data field index is chosen from the number of data fields and the selected
 * pivot region. If no index can be found, nothing changes. PivotEditor.applyDataField pushes the
 * changed field back into the pivot view.
 */
package com.tf.calc.view.action;

import com.tf.calc.ctrl.PivotDataFieldConstraint;
import com.tf.calc.ctrl.pivot.PivotTableController;
import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.pivot.PivotDataField;
import com.tf.calc.doc.pivot.PivotTable;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.PivotRegion;
import com.tf.calc.view.pivot.PivotEditor;
import com.tf.calc.view.pivot.PivotViewUtil;
import com.tf.calc.view.ui.PivotTableConstraint;
import com.tf.cvcalc.ctrl.ActionConstraint;
import com.tf.cvcalc.doc.CellSelection;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.ActionBase;
import com.tf.cvcalc.view.ui.ObjectSelectionConstraint;

import java.awt.event.ActionEvent;

/**
 * Pivot테이블에서 영역의 최대값을 출력하게 하는 작업이다.
 *
 */
public class PivotSummarizeByMaxAction extends ActionBase {

  /** 작업의 이름 */
  public static final String NAME = "PivotDataFieldSummarizeByMax";
  /** 작업 객체*/
  public static final PivotSummarizeByMaxAction INSTANCE =
      new PivotSummarizeByMaxAction(new ActionConstraint[] { PivotTableConstraint.INSTANCE,
          PivotDataFieldConstraint.INSTANCE, ObjectSelectionConstraint.INSTANCE });

  /**
   * 생성자
   * @param enabledConstraintsID 활성화 상태가 바뀌는 Action의 ID
   */
  protected PivotSummarizeByMaxAction(ActionConstraint[] enabledConstraintsID) {
    super(NAME, enabledConstraintsID);
  }

  /**
   * @exclude
   */
  public void actionPerformed(ActionEvent event) {
    CalcWindow responder = WindowManager.getActiveWindow();
    if (responder == null) {
      return;
    }

    PivotTableController pivot = responder.getPivotController();
    // Nothing happens when the window has no pivot controller.
    if (pivot == null) {
      return;
    }

    BookView bookview = responder.getBookView();
    PivotRegion selectedRegion = bookview.getPivotRegion();
    PivotTable pivotTableDocument = pivot.getPivotTable();

    int index = -1;
    // With no data fields the action returns. With exactly one, index 0 is used whatever the
    // selection is.
    if (pivotTableDocument.getDataFields().size() < 1) {
      return;
    } else if (pivotTableDocument.getDataFields().size() == 1) {
      index = 0;
    } else if (selectedRegion.getAxis() == PivotTable.DATA) {
      CellSelection sheet = bookview.getSheet().getSelection();
      index =
          PivotViewUtil.getDataFieldIndex(pivotTableDocument, pivotTableDocument.getDataPosition(), selectedRegion
              .getAxis(), sheet.getActiveRow(), sheet.getActiveColumn());
    } else if (selectedRegion.getAxis() == pivotTableDocument.getDataAxis()) {
      // When the region is on the axis that holds the data fields, the 1-based item position maps
      // to the index, so position 2 gives 1.
      index = selectedRegion.getItemPosition() - 1;
    } else if (selectedRegion.getDataCount() == 0) {
      index = -1;
    } else {
      index = 0;
    }

    if (index >= 0) {
      PivotDataField pivotField = pivotTableDocument.getDataFields().get(index).getDataField();
      // The field name is rebuilt as the function name for the same code 3 followed by the base
      // name of the current name. When getBaseName returns null, the name is left as it is.
      pivotField.setSubtotalFunction((byte)3);
      String caption = PivotViewUtil.getBaseName(pivotField.getName());
      if (caption != null) {
        pivotField.setName(PivotDataField.getFunctionName(3) + caption);
      }
      
      // The changed field and its index are handed to PivotEditor to apply to the view.
      PivotEditor.applyDataField(bookview, pivot, pivotField, index);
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
    return CalcStrings.getString("ID_POPUP_ITEM_PIVOT_SUMMARIZE_BY_MAX");
  }

  /**
   * @exclude
   */
  protected int getMnemonic() {
    return CalcMnemonics.getString("ID_MNEMONIC_PIVOT_DATA_SUMMARIZE_BY_MAX").charAt(0);
  }

}
