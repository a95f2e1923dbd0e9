/*
 * Cell-edit action that adds nothing to BaseCellEditAction except its enabling conditions: the
 * control, window, selection, sheet, view and book states must allow it, and the document must be
 * writable.
 */
package com.tf.calc.view.action;

import com.tf.calc.view.ui.ViewStateCondition;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.ctrl.ControlStateCondition;
import com.tf.cvcalc.ctrl.WritableCondition;
import com.tf.cvcalc.view.action.BaseCellEditAction;
import com.tf.cvcalc.view.ui.BookStateCondition;
import com.tf.cvcalc.view.ui.SelectionCondition;
import com.tf.cvcalc.view.ui.SheetStateCondition;
import com.tf.cvcalc.view.ui.WindowCondition;

public class CellEditAction extends BaseCellEditAction {
	/**
	 * Single shared instance built with these seven conditions.
	 */
	public static final CellEditAction INSTANCE = new CellEditAction(new ActionCondition[] {
			ControlStateCondition.INSTANCE, WindowCondition.INSTANCE, SelectionCondition.INSTANCE,
			SheetStateCondition.INSTANCE, ViewStateCondition.INSTANCE, BookStateCondition.INSTANCE,
			WritableCondition.INSTANCE });

	public CellEditAction(ActionCondition[] conditions) {
		super(conditions);
	}
}
