/*
 * Plain subclass of ctrl SelectionCondition via the import; its single INSTANCE uses flag false.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.SelectionCondition;

/**
 * Another name of {@link SelectionCondition}.
 */
public class ShapeTarget extends SelectionCondition {

    public static final ShapeTarget INSTANCE = new ShapeTarget(false);

    protected ShapeTarget(boolean disabling) {
        super(disabling);
    }
}
