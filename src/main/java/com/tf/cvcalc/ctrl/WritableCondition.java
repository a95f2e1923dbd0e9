/*
 * Adds no behaviour to DocumentEditableCondition; its shared INSTANCE passes false as the
 * disabling flag.
 */
package com.tf.cvcalc.ctrl;

/**
 * Another name of {@link DocumentEditableCondition}.
 */
public class WritableCondition extends DocumentEditableCondition {

    public static final WritableCondition INSTANCE = new WritableCondition(false);

    protected WritableCondition(boolean disabling) {
        super(disabling);
    }
}
