/*
 * Inherits NormalViewCondition's test, passing only while an active window's book view is in
 * normal view mode.
 */
package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link NormalViewCondition}.
 */
public class PageLayoutConstraint extends NormalViewCondition {

    public static final PageLayoutConstraint INSTANCE = new PageLayoutConstraint(false);

    protected PageLayoutConstraint(boolean disabling) {
        super(disabling);
    }
}
