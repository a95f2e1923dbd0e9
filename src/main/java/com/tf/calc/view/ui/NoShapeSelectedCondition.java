/*
 * Keeps the ctrl SelectionCondition's behavior untouched; its shared INSTANCE passes false, which
 * the protected constructor forwards unchanged.
 */
package com.tf.calc.view.ui;

import com.tf.cvcalc.ctrl.SelectionCondition;

/**
 * Another name of {@link SelectionCondition}.
 */
public class NoShapeSelectedCondition extends SelectionCondition {
    public static final NoShapeSelectedCondition INSTANCE = new NoShapeSelectedCondition(false);

    protected NoShapeSelectedCondition(boolean disabling) {
        super(disabling);
    }
}
