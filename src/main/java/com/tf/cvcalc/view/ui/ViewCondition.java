/*
 * Plain subclass of ActiveViewCondition; one shared INSTANCE with disabling flag false.
 */
package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link ActiveViewCondition}.
 */
public class ViewCondition extends ActiveViewCondition {

    public static final ViewCondition INSTANCE = new ViewCondition(false);

    protected ViewCondition(boolean disabling) {
        super(disabling);
    }
}
