/*
 * Extends the cvcalc view.ui SelectionCondition, not the ctrl one that the other selection
 * subclasses here use, and adds nothing; INSTANCE passes false.
 */
package com.tf.calc.view.ui;

import com.tf.cvcalc.view.ui.SelectionCondition;

/**
 * Another name of {@link SelectionCondition}.
 */
public class ObjectSelectionTask extends SelectionCondition {

    public static final ObjectSelectionTask INSTANCE = new ObjectSelectionTask(false);

    protected ObjectSelectionTask(boolean disabling) {
        super(disabling);
    }
}
