/*
 * Adds to ActiveViewCondition only its own shared instance, built with the disabling flag set to
 * false.
 */
package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link ActiveViewCondition}.
 */
public class ActiveViewControl extends ActiveViewCondition {

    public static final ActiveViewControl INSTANCE = new ActiveViewControl(false);

    protected ActiveViewControl(boolean disabling) {
        super(disabling);
    }
}
