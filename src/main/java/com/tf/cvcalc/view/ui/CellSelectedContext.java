/*
 * A SelectionCondition alias, with the superclass written by its full package path.
 */
package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link com.tf.cvcalc.ctrl.SelectionCondition}.
 */
public class CellSelectedContext extends com.tf.cvcalc.ctrl.SelectionCondition {
    /**
     * Shared instance, disabling false.
     */
    public static final CellSelectedContext INSTANCE = new CellSelectedContext(false);

    protected CellSelectedContext(boolean disabling) {
        super(disabling);
    }
}
