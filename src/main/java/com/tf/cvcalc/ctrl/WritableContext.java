/*
 * DocumentEditableCondition under another name, used through its shared INSTANCE, which is built
 * with disabling false.
 */
package com.tf.cvcalc.ctrl;

/**
 * Another name of {@link DocumentEditableCondition}.
 */
public class WritableContext extends DocumentEditableCondition {
    public static final WritableContext INSTANCE = new WritableContext(false);

    protected WritableContext(boolean disabling) {
        super(disabling);
    }
}
