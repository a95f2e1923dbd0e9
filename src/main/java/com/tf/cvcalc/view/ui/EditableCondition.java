/*
 * Inherits the control package's EditableCondition check unchanged; the parent is written in full
 * because the simple name here means this class.
 */
package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link com.tf.cvcalc.ctrl.EditableCondition}.
 */
public class EditableCondition extends com.tf.cvcalc.ctrl.EditableCondition {

    public static final EditableCondition INSTANCE = new EditableCondition(false);

    protected EditableCondition(boolean disabling) {
        super(disabling);
    }
}
