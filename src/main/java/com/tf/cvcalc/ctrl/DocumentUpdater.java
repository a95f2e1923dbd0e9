/*
 * Gives the rule of WritableBookCondition another name.
 */
package com.tf.cvcalc.ctrl;

/**
 * Another name of {@link WritableBookCondition}.
 */
public class DocumentUpdater extends WritableBookCondition {
    /**
     * The shared instance passes false as the disabling flag.
     */
    public static final DocumentUpdater INSTANCE = new DocumentUpdater(false);

    protected DocumentUpdater(boolean disabling) {
        super(disabling);
    }
}
