/*
 * Adds nothing to PivotTableCondition; one shared INSTANCE is built with the disabling flag set to
 * false.
 */
package com.tf.calc.view.ui;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class PivotSelectionCacheControl extends PivotTableCondition {

    public static final PivotSelectionCacheControl INSTANCE = new PivotSelectionCacheControl(false);

    protected PivotSelectionCacheControl(boolean disabling) {
        super(disabling);
    }
}
