package com.tf.cvcalc.view.dlg;

import java.awt.Window;

import javax.swing.JDialog;

/**
 * The base of the program's dialogs over a window.
 */
public class CalcDialog extends JDialog {

    public CalcDialog(Object owner, String title, boolean modal) {
        // owner must be a Window or null; anything else throws ClassCastException.
        super((Window) owner, title, modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
    }
}
