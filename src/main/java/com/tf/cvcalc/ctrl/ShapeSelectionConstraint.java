/*
 * Adds no behaviour to BookOpenCondition; callers use the shared INSTANCE, created with disabling
 * false.
 */
package com.tf.cvcalc.ctrl;

/**
 * Another name of {@link BookOpenCondition}.
 */
public class ShapeSelectionConstraint extends BookOpenCondition {
    public static final ShapeSelectionConstraint INSTANCE = new ShapeSelectionConstraint(false);

    protected ShapeSelectionConstraint(boolean disabling) {
        super(disabling);
    }
}
