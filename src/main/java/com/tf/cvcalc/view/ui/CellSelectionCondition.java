/*
 * Aliases the SelectionCondition of the ctrl package, written with its full name rather than
 * imported.
 */
package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link com.tf.cvcalc.ctrl.SelectionCondition}.
 */
public class CellSelectionCondition extends com.tf.cvcalc.ctrl.SelectionCondition {
    /**
     * The one shared instance; disabling false.
     */
    public static final CellSelectionCondition INSTANCE = new CellSelectionCondition(false);

    protected CellSelectionCondition(boolean disabling) {
        super(disabling);
    }
}
