/*
 * Gives the ActiveViewCondition rule of this package a further name.
 */
package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link ActiveViewCondition}.
 */
public class BookViewCondition extends ActiveViewCondition {

    /**
     * Its one shared instance, with disabling false.
     */
    public static final BookViewCondition INSTANCE = new BookViewCondition(false);

    protected BookViewCondition(boolean disabling) {
        super(disabling);
    }
}
