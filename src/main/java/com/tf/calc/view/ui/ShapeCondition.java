/*
 * Tests nothing about shapes here; the inherited BookOpenCondition check decides, via one shared
 * INSTANCE with disabling false.
 */
package com.tf.calc.view.ui;

import com.tf.cvcalc.ctrl.BookOpenCondition;

/**
 * Another name of {@link BookOpenCondition}.
 */
public class ShapeCondition extends BookOpenCondition {
    public static final ShapeCondition INSTANCE = new ShapeCondition(false);

    protected ShapeCondition(boolean disabling) {
        super(disabling);
    }
}
