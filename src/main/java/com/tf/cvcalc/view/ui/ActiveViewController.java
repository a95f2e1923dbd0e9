/*
 * Adds to ActiveViewCondition just a separate shared instance, made with a false disabling flag,
 * and nothing more.
 */
package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link ActiveViewCondition}.
 */
public class ActiveViewController extends ActiveViewCondition {

    public static final ActiveViewController INSTANCE = new ActiveViewController(false);

    protected ActiveViewController(boolean disabling) {
        super(disabling);
    }
}
