/*
 * Lets actions extend CalcAction under this name, passing the name and rules through unchanged.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.ActionCondition;

/**
 * Another name of {@link CalcAction}.
 */
public abstract class CalcBaseAction extends CalcAction {

    protected CalcBaseAction(String name, ActionCondition[] rules) {
        super(name, rules);
    }
}
