/*
 * Adds nothing to ActiveViewCondition; one shared INSTANCE, disabling flag false.
 */
package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link ActiveViewCondition}.
 */
public class ViewUpdater extends ActiveViewCondition {
    public static final ViewUpdater INSTANCE = new ViewUpdater(false);

    protected ViewUpdater(boolean disabling) {
        super(disabling);
    }
}
