/*
 * Extends SelectionCondition unchanged; the shared INSTANCE passes false for disabling, and the
 * protected constructor leaves room for subclasses.
 */
package com.tf.calc.ctrl;

import com.tf.cvcalc.ctrl.SelectionCondition;

/**
 * Another name of {@link SelectionCondition}.
 */
public class InsertColumnCondition extends SelectionCondition {

    public static final InsertColumnCondition INSTANCE = new InsertColumnCondition(false);

    protected InsertColumnCondition(boolean disabling) {
        super(disabling);
    }
}
