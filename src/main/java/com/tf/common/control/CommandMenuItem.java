package com.tf.common.control;

import javax.swing.Action;
import javax.swing.JMenuItem;

/**
 * The menu item of an action.
 */
public class CommandMenuItem extends JMenuItem {

    public CommandMenuItem(Action action) {
        super(action);
    }
}
