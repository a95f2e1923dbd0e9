/*
 * Adds nothing to DocumentEditableCondition; the shared instance is named STATE, not INSTANCE, and
 * passes disabling false.
 */
package com.tf.cvcalc.ctrl;

/**
 * Another name of {@link DocumentEditableCondition}.
 */
public class SharedBookState extends DocumentEditableCondition {

    public static final SharedBookState STATE = new SharedBookState(false);

    protected SharedBookState(boolean disabling) {
        super(disabling);
    }
}
