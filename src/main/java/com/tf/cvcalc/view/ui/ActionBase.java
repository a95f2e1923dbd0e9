package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.ActionConstraint;

/**
 * A {@link CalcAction} whose rules are {@link ActionConstraint}s.
 */
public abstract class ActionBase extends CalcAction {

    protected ActionBase(String name, ActionConstraint[] rules) {
        super(name, rules);
    }
}
