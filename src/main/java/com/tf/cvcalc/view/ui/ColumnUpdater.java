/*
 * Extends the ColumnCondition of this package, not the ctrl one directly.
 */
package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link ColumnCondition}.
 */
public class ColumnUpdater extends ColumnCondition {
    /**
     * Its own instance, disabling false.
     */
    public static final ColumnUpdater INSTANCE = new ColumnUpdater(false);

    protected ColumnUpdater(boolean disabling) {
        super(disabling);
    }
}
