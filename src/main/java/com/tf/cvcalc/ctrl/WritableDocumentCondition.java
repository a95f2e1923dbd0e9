/*
 * Inherits DocumentEditableCondition unchanged; the protected constructor lets subclasses choose
 * the disabling flag, and INSTANCE uses false.
 */
package com.tf.cvcalc.ctrl;

/**
 * Another name of {@link DocumentEditableCondition}.
 */
public class WritableDocumentCondition extends DocumentEditableCondition {
    public static final WritableDocumentCondition INSTANCE = new WritableDocumentCondition(false);

    protected WritableDocumentCondition(boolean disabling) {
        super(disabling);
    }
}
