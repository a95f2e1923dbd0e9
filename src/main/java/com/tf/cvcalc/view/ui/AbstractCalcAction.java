package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.ActionSelector;

/**
 * A {@link CalcAction} whose rules are {@link ActionSelector}s.
 */
public abstract class AbstractCalcAction extends CalcAction {

    protected AbstractCalcAction(String name, ActionSelector[] rules) {
        super(name, rules);
    }
}
