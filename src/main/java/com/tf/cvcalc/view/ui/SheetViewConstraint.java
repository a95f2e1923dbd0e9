/*
 * Inherits ActiveViewCondition unchanged; callers share one INSTANCE built with disabling flag
 * false.
 */
package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link ActiveViewCondition}.
 */
public class SheetViewConstraint extends ActiveViewCondition {
    public static final SheetViewConstraint INSTANCE = new SheetViewConstraint(false);

    protected SheetViewConstraint(boolean disabling) {
        super(disabling);
    }
}
