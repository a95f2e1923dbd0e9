package com.tf.cvcalc.view.ui;

import com.tf.calc.view.ui.PivotTableCondition;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class ShapeEditController extends PivotTableCondition {

    public static final ShapeEditController INSTANCE = new ShapeEditController(false);

    protected ShapeEditController(boolean disabling) {
        super(disabling);
    }
}
