package com.tf.cvcalc.view.ui;

import javax.swing.Action;

/**
 * An item of a popup menu that turns something of the window on or off.
 */
public class ToggleMenuItem extends PopupMenuItem {

    /**
     * Adds nothing to PopupMenuItem beyond its own type.
     */
    public ToggleMenuItem(Action action) {
        super(action);
    }
}
