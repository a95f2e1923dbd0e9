/*
 * Subclasses SelectionCondition unchanged and holds one shared INSTANCE whose disabling flag,
 * passed up to the base, is false.
 */
package com.tf.calc.ctrl;

import com.tf.cvcalc.ctrl.SelectionCondition;

/**
 * Another name of {@link SelectionCondition}.
 */
public class ClearCondition extends SelectionCondition {

    public static final ClearCondition INSTANCE = new ClearCondition(false);

    protected ClearCondition(boolean disabling) {
        super(disabling);
    }
}
