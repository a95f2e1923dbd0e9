/*
 * Opens the group dialog on the window cast to Window, passing false as its third argument.
 */
package com.tf.calc.view.dlg;

import java.awt.Window;

import com.tf.cvcalc.view.DocumentWindow;

/**
 * The {@link GroupDialog} that ungroups.
 */
public class UngroupDialog extends GroupDialog {

    public UngroupDialog(DocumentWindow window, boolean modal) {
        super((Window) window, modal, false);
    }
}
