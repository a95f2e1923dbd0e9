/*
 * Reports whether the active window's book view is editing an entry that begins with an equals
 * sign; its shared instance passes true as the disabling flag.
 */
package com.tf.calc.view.ui;

import com.tf.cvcalc.ctrl.Condition;
import com.tf.cvcalc.view.WindowManager;

/**
 * Disables its actions while a formula is being edited.
 */
public class FormulaEditCondition extends Condition {

    public static final FormulaEditCondition INSTANCE = new FormulaEditCondition(true);

    protected FormulaEditCondition(boolean disabling) {
        super(disabling);
    }

    /**
     * {@inheritDoc}
     */
    public boolean isSatisfied() {
        // Short-circuits in order: with no active window it returns false before getBookView is
        // called, and the text is read only while editing; for example "=A1+1" satisfies it, while
        // "A1+1" and " =A1" do not.
        return WindowManager.getActiveWindow() != null && WindowManager.getActiveWindow().getBookView().isEditing()
                && WindowManager.getActiveWindow().getBookView().getEditingText().startsWith("=");
    }
}
