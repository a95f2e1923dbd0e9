/*
 * Inherits SelectionCondition's check as it stands and exposes one shared instance, constructed
 * with disabling false.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.SelectionCondition;

/**
 * Another name of {@link SelectionCondition}.
 */
public class NoShapeSelectedState extends SelectionCondition {

    public static final NoShapeSelectedState INSTANCE = new NoShapeSelectedState(false);

    protected NoShapeSelectedState(boolean disabling) {
        super(disabling);
    }
}
