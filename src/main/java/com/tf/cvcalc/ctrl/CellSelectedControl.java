/*
 * Gives the rule of SelectionCondition another name.
 */
package com.tf.cvcalc.ctrl;

/**
 * Another name of {@link SelectionCondition}.
 */
public class CellSelectedControl extends SelectionCondition {

    /**
     * The shared instance passes false as the disabling flag.
     */
    public static final CellSelectedControl INSTANCE = new CellSelectedControl(false);

    protected CellSelectedControl(boolean disabling) {
        super(disabling);
    }
}
