package com.tf.cvcalc.view.action;

import com.tf.cvcalc.ctrl.ActionCondition;

/**
 * A set of rules that a group of actions shares.
 */
public abstract class AbstractActionGroup {

    private final ActionCondition[] conditions;

    /**
     * The array is kept as given, not copied.
     */
    protected AbstractActionGroup(ActionCondition[] conditions) {
        this.conditions = conditions;
    }

    /**
     * @return whether every rule of the group permits its actions now
     */
    public boolean isSatisfied() {
        // Every rule must permit; the first refusal ends the check. An empty array is always
        // satisfied.
        for (ActionCondition c : conditions) {
            if (!c.permits()) {
                return false;
            }
        }
        return true;
    }
}
