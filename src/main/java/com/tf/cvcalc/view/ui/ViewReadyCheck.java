/*
 * Inherits ActiveViewCondition as it is; callers share one INSTANCE with flag false.
 */
package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link ActiveViewCondition}.
 */
public class ViewReadyCheck extends ActiveViewCondition {

    public static final ViewReadyCheck INSTANCE = new ViewReadyCheck(false);

    protected ViewReadyCheck(boolean disabling) {
        super(disabling);
    }
}
