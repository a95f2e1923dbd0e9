/*
 * Offers a shared rule of the BookOpenCondition kind under this name, created with the disabling
 * flag false.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.BookOpenCondition;

/**
 * Another name of {@link BookOpenCondition}.
 */
public class BookStateCondition extends BookOpenCondition {

    public static final BookStateCondition INSTANCE = new BookStateCondition(false);

    protected BookStateCondition(boolean disabling) {
        super(disabling);
    }
}
