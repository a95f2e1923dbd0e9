/*
 * A SelectionCondition alias, despite the drawing in its name.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.SelectionCondition;

/**
 * Another name of {@link SelectionCondition}.
 */
public class DrawingSelectedController extends SelectionCondition {

    /**
     * The one shared instance, created with disabling false and adding nothing to
     * SelectionCondition.
     */
    public static final DrawingSelectedController INSTANCE = new DrawingSelectedController(false);

    protected DrawingSelectedController(boolean disabling) {
        super(disabling);
    }
}
