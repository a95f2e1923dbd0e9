/*
 * Inherits PivotTableCondition's check unchanged and keeps its own shared instance, built with the
 * disabling flag false.
 */
package com.tf.cvcalc.view.ui;

import com.tf.calc.view.ui.PivotTableCondition;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class FilterCondition extends PivotTableCondition {

    public static final FilterCondition INSTANCE = new FilterCondition(false);

    protected FilterCondition(boolean disabling) {
        super(disabling);
    }
}
