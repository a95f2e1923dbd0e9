/*
 * Extends SelectionCondition without changing it and holds a shared INSTANCE built with false for
 * the disabling flag.
 */
package com.tf.calc.ctrl;

import com.tf.cvcalc.ctrl.SelectionCondition;

/**
 * Another name of {@link SelectionCondition}.
 */
public class ObjectController extends SelectionCondition {

    public static final ObjectController INSTANCE = new ObjectController(false);

    protected ObjectController(boolean disabling) {
        super(disabling);
    }
}
