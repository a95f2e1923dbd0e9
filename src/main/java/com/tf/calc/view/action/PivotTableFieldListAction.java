/*
 * Toggle action for the pivot table field list, bound to the pivot table, pivot and pivot view
 * controllers. It overrides the toggle base class's two hooks, returning the hide-field-list
 * instance from getShowAction and the show-field-list instance from getHideAction.
 */
package com.tf.calc.view.action;

import com.tf.calc.ctrl.PivotController;
import com.tf.calc.view.ui.PivotTableController;
import com.tf.cvcalc.ctrl.ActionController;
import com.tf.cvcalc.view.ui.PivotViewController;
import com.tf.cvcalc.view.ui.ToggleViewAction;
import com.tf.cvcalc.view.ui.CalcAction;

public class PivotTableFieldListAction extends ToggleViewAction {

	public static final String PIVOT_TABLE_FIELD_LIST_KEY = "PivotTableFieldList";
	
	public static final PivotTableFieldListAction INSTANCE = 
		new PivotTableFieldListAction(new ActionController[] { PivotTableController.INSTANCE, PivotController.INSTANCE, PivotViewController.INSTANCE} );
	
	/**
	 * The constructor
	 * @param controllers 
	 */
	protected PivotTableFieldListAction(ActionController[] controllers) {
		super(PIVOT_TABLE_FIELD_LIST_KEY, controllers);
	}
	
	@Override
	protected CalcAction getShowAction() {
		return PivotTableHideFieldListAction.INSTANCE;
	}
	
	@Override
	protected CalcAction getHideAction() {
		return PivotTableShowFieldListAction.INSTANCE;
	}
}
