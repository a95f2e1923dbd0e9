/*
 * Plain subclass of ActiveViewCondition whose single INSTANCE is built with flag false.
 */
package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link ActiveViewCondition}.
 */
public class ViewerCondition extends ActiveViewCondition {

    public static final ViewerCondition INSTANCE = new ViewerCondition(false);

    protected ViewerCondition(boolean disabling) {
        super(disabling);
    }
}
