/*
 * Adds no behaviour to BookOpenCondition; its shared INSTANCE passes false as the disabling flag
 * to it.
 */
package com.tf.cvcalc.ctrl;

/**
 * Another name of {@link BookOpenCondition}.
 */
public class WritableBookCondition extends BookOpenCondition {

    public static final WritableBookCondition INSTANCE = new WritableBookCondition(false);

    protected WritableBookCondition(boolean disabling) {
        super(disabling);
    }
}
