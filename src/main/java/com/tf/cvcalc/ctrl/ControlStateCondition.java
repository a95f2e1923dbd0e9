/*
 * Another name of SelectionCondition, kept as one shared instance.
 */
package com.tf.cvcalc.ctrl;

/**
 * Another name of {@link SelectionCondition}.
 */
public class ControlStateCondition extends SelectionCondition {

    /**
     * Passes false as the disabling flag, as CellSelectedControl does.
     */
    public static final ControlStateCondition INSTANCE = new ControlStateCondition(false);

    protected ControlStateCondition(boolean disabling) {
        super(disabling);
    }
}
