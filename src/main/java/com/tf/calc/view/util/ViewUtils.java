package com.tf.calc.view.util;

/**
 * Another name of {@link MessageUtil}.
 */
public class ViewUtils {

    public static void showMessage(String key, int messageType) {
        MessageUtil.showMessage(key, messageType);
    }

    public static void showEditLockedMessage(Object book) {
        MessageUtil.showProtectedMessage(book);
    }
}
