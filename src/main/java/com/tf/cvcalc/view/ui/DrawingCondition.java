/*
 * Despite its name, a BookOpenCondition alias that does not check drawings.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.BookOpenCondition;

/**
 * Another name of {@link BookOpenCondition}.
 */
public class DrawingCondition extends BookOpenCondition {
    /**
     * Its shared instance, with disabling false.
     */
    public static final DrawingCondition INSTANCE = new DrawingCondition(false);

    protected DrawingCondition(boolean disabling) {
        super(disabling);
    }
}
