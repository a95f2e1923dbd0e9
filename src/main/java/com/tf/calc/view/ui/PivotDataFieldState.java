/*
 * Adds nothing to PivotTableCondition; one object, built with the flag false, is exposed under two
 * names.
 */
package com.tf.calc.view.ui;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class PivotDataFieldState extends PivotTableCondition {

    public static final PivotDataFieldState STATE = new PivotDataFieldState(false);

    /**
     * This is the same object as STATE, so callers that use either name share one condition.
     */
    public static final PivotDataFieldState INSTANCE = STATE;

    protected PivotDataFieldState(boolean disabling) {
        super(disabling);
    }
}
