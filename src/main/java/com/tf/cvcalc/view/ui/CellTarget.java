/*
 * With nothing imported, SelectionCondition resolves to the class of that name in this package.
 */
package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link SelectionCondition}.
 */
public class CellTarget extends SelectionCondition {

    /**
     * Shared instance, disabling false.
     */
    public static final CellTarget INSTANCE = new CellTarget(false);

    protected CellTarget(boolean disabling) {
        super(disabling);
    }
}
