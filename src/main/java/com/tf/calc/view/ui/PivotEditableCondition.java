/*
 * Keeps PivotTableCondition unchanged; a single shared INSTANCE forwards the disabling flag false
 * to it.
 */
package com.tf.calc.view.ui;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class PivotEditableCondition extends PivotTableCondition {

    public static final PivotEditableCondition INSTANCE = new PivotEditableCondition(false);

    protected PivotEditableCondition(boolean disabling) {
        super(disabling);
    }
}
