/*
 * Another name for a BookOpenCondition rule.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.BookOpenCondition;

/**
 * Another name of {@link BookOpenCondition}.
 */
public class DocumentOpenType extends BookOpenCondition {

    /**
     * Shared instance; disabling false, passed through by the constructor.
     */
    public static final DocumentOpenType INSTANCE = new DocumentOpenType(false);

    protected DocumentOpenType(boolean disabling) {
        super(disabling);
    }
}
