/*
 * Adds nothing to ActiveViewCondition; one shared INSTANCE is created with the disabling flag
 * false.
 */
package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link ActiveViewCondition}.
 */
public class ReadOnlyViewChecker extends ActiveViewCondition {
    public static final ReadOnlyViewChecker INSTANCE = new ReadOnlyViewChecker(false);

    protected ReadOnlyViewChecker(boolean disabling) {
        super(disabling);
    }
}
