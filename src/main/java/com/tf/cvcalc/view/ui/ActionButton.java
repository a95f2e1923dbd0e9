package com.tf.cvcalc.view.ui;

import javax.swing.Action;
import javax.swing.JButton;

/**
 * A button of a toolbar that runs its action.
 */
public class ActionButton extends JButton {

    public ActionButton(Action action) {
        // Text, icon, tooltip and enabled state come from the action.
        super(action);
    }
}
