/*
 * Menu action for the pivot table's include-hidden-items item. Its actionPerformed is empty, so it
 * supplies only an action name, an empty controller list and a tooltip.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import com.tf.calc.doc.CalcResources;
import com.tf.cvcalc.ctrl.Controller;
import com.tf.cvcalc.view.ui.BaseAction;

/**
 * 피벗테이블의 숨겨진 항목 포함 메뉴 액션.
 */
public class PivotTableIncludeHiddenItemsAction extends BaseAction {

	public static final String ACTION_NAME = "PivotTableIncludeHiddenItems";
	
	/**
	 * Built with an empty controller array rather than null.
	 */
	public static final PivotTableIncludeHiddenItemsAction INSTANCE
		= new PivotTableIncludeHiddenItemsAction(new Controller[]{});
	
	protected PivotTableIncludeHiddenItemsAction(Controller[] uiControls) {
		super(ACTION_NAME, uiControls);
	}

	/**
	 * Invoking the action runs no code.
	 */
	public void actionPerformed(ActionEvent e) {
	}

	@Override
	protected String getIconPath() {
		return null;
	}

	@Override
	protected String getDescription() {
		return null;
	}

	@Override
	protected String getTooltip() {
		return CalcResources.getString("ID_POPUP_ITEM_PIVOT_INCLUDE_HIDDEN_ITEMS");
	}

}
