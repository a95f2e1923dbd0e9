/*
 * Adds no behaviour to BookOpenCondition; its shared INSTANCE passes false as the disabling flag.
 */
package com.tf.cvcalc.ctrl;

/**
 * Another name of {@link BookOpenCondition}.
 */
public class ShapeSelectedCondition extends BookOpenCondition {
    public static final ShapeSelectedCondition INSTANCE = new ShapeSelectedCondition(false);

    protected ShapeSelectedCondition(boolean disabling) {
        super(disabling);
    }
}
