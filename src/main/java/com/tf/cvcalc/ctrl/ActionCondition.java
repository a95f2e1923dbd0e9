package com.tf.cvcalc.ctrl;

/**
 * A rule that enables or disables actions from the state of the running program. Every other rule
 * type (controller, selector, state, target...) is a name of this one.
 */
public interface ActionCondition {

    /**
     * @return whether the state that the rule names holds now
     */
    boolean isSatisfied();

    /**
     * @return whether the rule lets its actions be enabled now
     */
    boolean permits();
}
