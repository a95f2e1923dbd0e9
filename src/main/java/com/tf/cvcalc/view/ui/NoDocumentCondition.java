/*
 * Inherits BookOpenCondition's check unchanged and exposes one shared instance, constructed with
 * the disabling flag false.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.BookOpenCondition;

/**
 * Another name of {@link BookOpenCondition}.
 */
public class NoDocumentCondition extends BookOpenCondition {

    public static final NoDocumentCondition INSTANCE = new NoDocumentCondition(false);

    protected NoDocumentCondition(boolean disabling) {
        super(disabling);
    }
}
