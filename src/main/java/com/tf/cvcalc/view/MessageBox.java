package com.tf.cvcalc.view;

/**
 * Another name of {@link ViewUtil}.
 */
public class MessageBox {

    public static void show(String message, int messageType) {
        ViewUtil.showMessage(message, messageType);
    }

    /** Shows the message of the string key. */
    public static void showMessage(String key, int messageType) {
        // Takes a string key, whereas show takes the message text itself.
        com.tf.calc.view.util.MessageUtil.showMessage(key, messageType);
    }
}
