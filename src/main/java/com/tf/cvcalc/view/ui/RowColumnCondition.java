/*
 * Inherits ColumnCondition's check unchanged and offers a single shared INSTANCE with flag false.
 */
package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link ColumnCondition}.
 */
public class RowColumnCondition extends ColumnCondition {
    public static final RowColumnCondition INSTANCE = new RowColumnCondition(false);

    protected RowColumnCondition(boolean disabling) {
        super(disabling);
    }
}
