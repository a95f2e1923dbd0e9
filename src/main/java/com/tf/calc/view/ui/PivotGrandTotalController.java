/*
 * Inherits PivotTableCondition's check as is and adds nothing; the shared INSTANCE is constructed
 * with the disabling flag false.
 */
package com.tf.calc.view.ui;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class PivotGrandTotalController extends PivotTableCondition {

    public static final PivotGrandTotalController INSTANCE = new PivotGrandTotalController(false);

    protected PivotGrandTotalController(boolean disabling) {
        super(disabling);
    }
}
