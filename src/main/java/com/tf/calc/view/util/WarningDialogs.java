package com.tf.calc.view.util;

import javax.swing.JOptionPane;

/**
 * Another name of {@link MessageUtil}.
 */
public class WarningDialogs {

    /**
     * Warns that the command cannot change the cells selected.
     */
    public static void showCannotChangeWarning(Object book) {
        // The message is always the same fixed key, whatever the book.
        MessageUtil.showMessage("ID_MSG_CANNOT_CHANGE_SELECTION", JOptionPane.WARNING_MESSAGE);
    }
}
