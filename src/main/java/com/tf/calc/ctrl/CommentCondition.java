package com.tf.calc.ctrl;

import com.tf.calc.doc.Sheet;
import com.tf.cvcalc.ctrl.Condition;
import com.tf.cvcalc.view.WindowManager;

/**
 * Enables its actions while a selected cell of the active sheet has a comment.
 */
public class CommentCondition extends Condition {

    public static final CommentCondition INSTANCE = new CommentCondition(false);

    protected CommentCondition(boolean disabling) {
        super(disabling);
    }

    /**
     * {@inheritDoc}
     */
    public boolean isSatisfied() {
        // With no active window there is no sheet to inspect, so the actions stay off.
        if (WindowManager.getActiveWindow() == null) {
            return false;
        }
        Sheet sheet = WindowManager.getActiveWindow().getActiveSheet();
        // The condition holds only when collecting from the selection yields a non-empty result.
        return !sheet.getContent().collect(sheet.getSelection()).isEmpty();
    }
}
