package com.tf.cvcalc.view.ui;

import javax.swing.Action;

/**
 * A toolbar of the window as the commands see it: the button of each action.
 */
public interface FloatableToolBar {

    /**
     * @return the button of the action, or null
     */
    Object getButton(Action action);
}
