/*
 * A shared BookOpenCondition rule under this name.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.BookOpenCondition;

/**
 * Another name of {@link BookOpenCondition}.
 */
public class BookStructureCondition extends BookOpenCondition {
    /**
     * Built with disabling false, as an object separate from any other instance of the superclass.
     */
    public static final BookStructureCondition INSTANCE = new BookStructureCondition(false);

    protected BookStructureCondition(boolean disabling) {
        super(disabling);
    }
}
