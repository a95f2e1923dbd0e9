/*
 * Satisfied, as SelectionCondition is, only while an active window exists and holds a cell
 * selection.
 */
package com.tf.cvcalc.ctrl;

/**
 * Another name of {@link SelectionCondition}.
 */
public class SelectionController extends SelectionCondition {

    public static final SelectionController INSTANCE = new SelectionController(false);

    protected SelectionController(boolean disabling) {
        super(disabling);
    }
}
