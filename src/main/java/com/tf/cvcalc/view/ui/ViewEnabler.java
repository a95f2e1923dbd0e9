/*
 * Adds nothing to ActiveViewCondition; INSTANCE is built with flag false.
 */
package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link ActiveViewCondition}.
 */
public class ViewEnabler extends ActiveViewCondition {

    public static final ViewEnabler INSTANCE = new ViewEnabler(false);

    protected ViewEnabler(boolean disabling) {
        super(disabling);
    }
}
