/*
 * Inherits ctrl SelectionCondition unchanged; the shared object is named STATE and passes false as
 * the disabling flag.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.SelectionCondition;

/**
 * Another name of {@link SelectionCondition}.
 */
public class ShapeSelectedState extends SelectionCondition {

    public static final ShapeSelectedState STATE = new ShapeSelectedState(false);

    protected ShapeSelectedState(boolean disabling) {
        super(disabling);
    }
}
