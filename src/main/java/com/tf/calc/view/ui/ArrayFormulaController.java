/*
 * Gives ArrayFormulaControl a further name and its own shared instance, built with the disabling
 * flag false.
 */
package com.tf.calc.view.ui;

/**
 * Another name of {@link ArrayFormulaControl}.
 */
public class ArrayFormulaController extends ArrayFormulaControl {
    public static final ArrayFormulaController INSTANCE = new ArrayFormulaController(false);

    protected ArrayFormulaController(boolean disabling) {
        super(disabling);
    }
}
