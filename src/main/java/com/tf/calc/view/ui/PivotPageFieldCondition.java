/*
 * Inherits PivotTableCondition as is; the shared INSTANCE forwards false through the protected
 * constructor.
 */
package com.tf.calc.view.ui;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class PivotPageFieldCondition extends PivotTableCondition {

    public static final PivotPageFieldCondition INSTANCE = new PivotPageFieldCondition(false);

    protected PivotPageFieldCondition(boolean disabling) {
        super(disabling);
    }
}
