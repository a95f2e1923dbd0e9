package com.tf.calc.view.action;

import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.ctrl.ActionConstraint;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.SheetSelection;
import com.tf.cvcalc.view.edit.EditListener;
import com.tf.cvcalc.view.ui.ActionBase;
import com.tf.cvcalc.view.ui.EditNotifier;

import javax.swing.Action;

/**
 * Calc용 ActionBase
 */
public abstract class CalcActionBase extends ActionBase implements EditListener {

  /**
   * 생성자
   * 
   * @param name
   *          작업의 이름
   * @param enabledConstraintsID
   *          활성화 상태가 바뀌는 아이디의 배열
   */
  protected CalcActionBase(String name, ActionCondition[] enabledConstraintsID) {
    // Every subclass is registered with the edit notifier when it is built, so its EditListener
    // callbacks run from then on.
    super(name, enabledConstraintsID);

    // Observer 등록
    EditNotifier.INSTANCE.addListener(this);
  }

  /**
   * 셀선택한 사이즈를 채울옵션을 적용한다.
   * @param sheet
   * @param rangeSize
   */
  protected void applyFillSize(SheetSelection sheet, CellRange rangeSize) {
    // The size to fill is anchored at the top-left corner of the active range.
    CellRange curRange = sheet.getRangeModel().getActiveRange();

    int startRow = curRange.getStartRow();
    int startCol = curRange.getStartCol();

    // Here width holds the row count and height holds the column count, and every range below is
    // built with them in that order.
    int width = rangeSize.getRowCount();
    int height = rangeSize.getColumnCount();

    CellRange selRange = null;

    // A single selected cell grows to the full size, e.g. a 2x3 size from (5,1) gives (5,1)-(6,3).
    if (curRange.getRowCount() == 1 && curRange.getColumnCount() == 1) {
      // 시작위치만 선택 - 원하는 사이즈로 채움
      selRange =
          new CellRange(startRow, startCol, startRow + width - 1, startCol + height - 1);
    } else if (curRange.getRowCount() == 1) {
      // 컬럼만 선택 - 원하는 사이즈로 채움
      if (curRange.getColumnCount() % height == 0) {
        selRange = new CellRange(startRow, startCol, startRow + width - 1, curRange.getEndCol());
      } else {
        selRange =
            new CellRange(startRow, startCol, startRow + width - 1, startCol + height - 1);
      }
    } else if (curRange.getColumnCount() == 1) {
      // 로우만 선택 - 원하는 사이즈로 채움
      if (curRange.getRowCount() % width == 0) {
        selRange = new CellRange(startRow, startCol, curRange.getEndRow(), startCol + height - 1);
      } else {
        selRange =
            new CellRange(startRow, startCol, startRow + width - 1, startCol + height - 1);
      }
    } else {
      // A larger selection is kept as it is only when it contains the size range; otherwise it is
      // replaced by one copy of the size.
      if (curRange.contains(rangeSize)) {
        selRange = curRange.copy();
      } else {
        selRange =
            new CellRange(startRow, startCol, startRow + width - 1, startCol + height - 1);
      }
    }

    sheet.select(selRange);
  }

  /**
   * 작업 목적에 관한 설명을 설정한다.
   * 
   * @param shortDescription
   *          설명
   */
  protected void setShortDescription(String shortDescription) {
    putValue(Action.SHORT_DESCRIPTION, shortDescription);
  }

  /**
   * 작업의 이름을 설정한다.
   * 
   * @param name
   *          작업의 이름
   */
  protected void setName(String name) {
    putValue(Action.NAME, name);
  }

}
