/*
 * Passes the action's conditions straight to CalcAction and adds nothing of its own.
 */
package com.tf.cvcalc.view.action;

import com.tf.cvcalc.ctrl.ActionCondition;

/**
 * Another name of {@link CalcAction}.
 */
public abstract class AbstractCalcAction extends CalcAction {

    protected AbstractCalcAction(ActionCondition[] conditions) {
        super(conditions);
    }
}
