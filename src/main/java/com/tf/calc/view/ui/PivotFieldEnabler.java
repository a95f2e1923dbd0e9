/*
 * Inherits PivotTableCondition without overrides; the one shared INSTANCE is created with false.
 */
package com.tf.calc.view.ui;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class PivotFieldEnabler extends PivotTableCondition {

    public static final PivotFieldEnabler INSTANCE = new PivotFieldEnabler(false);

    protected PivotFieldEnabler(boolean disabling) {
        super(disabling);
    }
}
