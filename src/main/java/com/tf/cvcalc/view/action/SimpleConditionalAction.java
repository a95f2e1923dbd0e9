package com.tf.cvcalc.view.action;

import com.tf.cvcalc.ctrl.Condition;

/**
 * Another name of {@link CalcAction}, whose rules are {@link Condition}s.
 */
public abstract class SimpleConditionalAction extends CalcAction {

    protected SimpleConditionalAction(Condition[] conditions) {
        // This compiles only because a Condition array can be passed as an ActionCondition array.
        super(conditions);
    }
}
