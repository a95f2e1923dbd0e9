package com.tf.calc.view.util;

import javax.swing.JOptionPane;

/**
 * Another name of {@link CalcViewUtils}.
 */
public class MessageDialogs {

    /**
     * message may be a string key or literal text.
     */
    public static void showMessage(String message, int messageType) {
        CalcViewUtils.showMessage(message, messageType);
    }

    /**
     * Asks the OK or Cancel question of a string key.
     */
    public static int showConfirm(String key, int messageType) {
        // The answer is JOptionPane's: 0 for OK, 2 for Cancel.
        return CalcViewUtils.confirm(key, JOptionPane.OK_CANCEL_OPTION, messageType);
    }

    /**
     * Same as {@link MessageUtil#showProtectedMessage(Object)}.
     */
    public static void showProtectionMessage(Object book) {
        MessageUtil.showProtectedMessage(book);
    }
}
