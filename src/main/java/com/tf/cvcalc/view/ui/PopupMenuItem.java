package com.tf.cvcalc.view.ui;

import javax.swing.Action;
import javax.swing.JMenuItem;

/**
 * An item of a popup menu, so that its action knows that a popup menu ran it.
 */
public class PopupMenuItem extends JMenuItem {

    /**
     * JMenuItem takes its text, icon and enabled state from the action.
     */
    public PopupMenuItem(Action action) {
        super(action);
    }
}
