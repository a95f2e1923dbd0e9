/*
 * One more name for the ActiveViewCondition rule of this package.
 */
package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link ActiveViewCondition}.
 */
public class BookViewTarget extends ActiveViewCondition {

    /**
     * Shared instance; its disabling flag is false.
     */
    public static final BookViewTarget INSTANCE = new BookViewTarget(false);

    protected BookViewTarget(boolean disabling) {
        super(disabling);
    }
}
