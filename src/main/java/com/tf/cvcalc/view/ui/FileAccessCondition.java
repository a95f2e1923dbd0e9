/*
 * Inherits BookOpenCondition's check unchanged and keeps its own shared instance, built with the
 * disabling flag false.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.BookOpenCondition;

/**
 * Another name of {@link BookOpenCondition}.
 */
public class FileAccessCondition extends BookOpenCondition {

    public static final FileAccessCondition INSTANCE = new FileAccessCondition(false);

    protected FileAccessCondition(boolean disabling) {
        super(disabling);
    }
}
