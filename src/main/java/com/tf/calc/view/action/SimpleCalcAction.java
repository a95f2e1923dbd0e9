/*
 * A shared action instance that carries four conditions: an open book, an active view, no modal
 * dialog and the normal view.
 */
package com.tf.calc.view.action;

import com.tf.calc.view.ui.NoModalCondition;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.ctrl.BookOpenCondition;
import com.tf.cvcalc.view.action.CalcAction;
import com.tf.cvcalc.view.ui.ActiveViewCondition;
import com.tf.cvcalc.view.ui.NormalViewCondition;

public class SimpleCalcAction extends CalcAction {

	public static final SimpleCalcAction INSTANCE = new SimpleCalcAction(
			new ActionCondition[] { BookOpenCondition.INSTANCE, ActiveViewCondition.INSTANCE,
					NoModalCondition.INSTANCE, NormalViewCondition.INSTANCE });

	/**
	 * A constructor
	 */
	protected SimpleCalcAction(ActionCondition[] actions) {
		// It adds no behaviour or resources of its own.
		super(actions);
	}

}
