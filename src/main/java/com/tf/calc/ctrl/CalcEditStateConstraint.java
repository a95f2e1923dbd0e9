package com.tf.calc.ctrl;

import com.tf.cvcalc.ctrl.EditingCondition;

/**
 * Another name of {@link EditingCondition}.
 */
public class CalcEditStateConstraint extends EditingCondition {
    public static final CalcEditStateConstraint INSTANCE = new CalcEditStateConstraint(true);

    protected CalcEditStateConstraint(boolean disabling) {
        super(disabling);
    }
}
