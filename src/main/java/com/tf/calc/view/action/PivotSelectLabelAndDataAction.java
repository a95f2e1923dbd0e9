/*
 * Declares the pivot select-label-and-data command as a shared ViewAction instance built with no
 * checks; its event handler body is empty, and of the display texts only the tooltip is localized,
 * with no icon or description.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import com.tf.calc.doc.CalcStrings;
import com.tf.cvcalc.ctrl.ActionCheck;
import com.tf.cvcalc.view.ui.ViewAction;

/**
 * PivotSelectLabelAndDataAction.java
 * 
 * 피벗테이블 라벨과 데이터 선택 명령
 * 
 */
public class PivotSelectLabelAndDataAction extends ViewAction {
  public static final String PIVOT_SELECT_LABEL_AND_DATA_NAME =
      "PivotTableSelectLabelAndData";

  /**
   * Built with an empty check array, so no checks are handed to ViewAction.
   */
  public static final PivotSelectLabelAndDataAction PIVOT_SELECT_LABEL_AND_DATA =

  new PivotSelectLabelAndDataAction(new ActionCheck[] {});

  /** 생성자 */
  protected PivotSelectLabelAndDataAction(ActionCheck[] umChecks) {
    super(PIVOT_SELECT_LABEL_AND_DATA_NAME, umChecks);
  }

  /**
   * 액션 처리
   * 
   * @param e 이벤트객체
   */
  public void actionPerformed(ActionEvent e) {

  }

  /**
   * アクションアイコン의경로
   */
  protected String getIconPath() {
    return null;
  }

  /**
   * 액션 설명문
   */
  protected String getDescription() {
    return null;
  }

  /**
   * ツールチップ문자열
   */
  protected String getTooltip() {
    return CalcStrings.get("ID_POPUP_ITEM_PIVOT_SELECT_LABEL_AND_DATA");
  }
}
