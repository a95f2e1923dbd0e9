package com.tf.cvcalc.view;

/**
 * Another name of {@link ViewUtil}.
 */
public class MessageBox {

    public static void show(String message, int messageType) {
        ViewUtil.showMessage(message, messageType);
    }
}
