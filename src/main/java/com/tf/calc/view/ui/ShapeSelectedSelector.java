package com.tf.calc.view.ui;

import com.tf.cvcalc.ctrl.SelectionCondition;

/**
 * Another name of {@link SelectionCondition}.
 */
public class ShapeSelectedSelector extends SelectionCondition {
    public static final ShapeSelectedSelector INSTANCE = new ShapeSelectedSelector(false);

    protected ShapeSelectedSelector(boolean disabling) {
        super(disabling);
    }
}
