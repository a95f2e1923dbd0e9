package com.tf.calc.view.ui;

import com.tf.cvcalc.ctrl.SelectionCondition;

/**
 * Another name of {@link SelectionCondition}.
 */
public class CommentSelectedSelector extends SelectionCondition {
    public static final CommentSelectedSelector INSTANCE = new CommentSelectedSelector(false);

    protected CommentSelectedSelector(boolean disabling) {
        super(disabling);
    }
}
