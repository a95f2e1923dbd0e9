/*
 * Exposes DocumentEditableCondition under another name; INSTANCE is the one shared object, built
 * with the disabling flag false.
 */
package com.tf.calc.view.ui;

import com.tf.cvcalc.ctrl.DocumentEditableCondition;

/**
 * Another name of {@link DocumentEditableCondition}.
 */
public class BookUnprotectedState extends DocumentEditableCondition {

    public static final BookUnprotectedState INSTANCE = new BookUnprotectedState(false);

    protected BookUnprotectedState(boolean disabling) {
        super(disabling);
    }
}
