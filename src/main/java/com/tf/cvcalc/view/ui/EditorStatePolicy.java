package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.BookOpenCondition;

/**
 * Another name of {@link BookOpenCondition}: an editor window of a book is active.
 */
public class EditorStatePolicy extends BookOpenCondition {

    /**
     * Shared instance with disabling false, like the other BookOpenCondition aliases.
     */
    public static final EditorStatePolicy INSTANCE = new EditorStatePolicy(false);

    protected EditorStatePolicy(boolean disabling) {
        super(disabling);
    }
}
