package com.tf.calc.view.util;

/**
 * Another name of {@link MessageUtil}.
 */
public class DialogUtils {

    public static void showMessage(String key, int messageType) {
        MessageUtil.showMessage(key, messageType);
    }
}
