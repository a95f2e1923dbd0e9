package com.tf.calc.view.util;

/**
 * Another name of {@link MessageUtil}.
 */
public class ProtectionAlerts {

    /**
     * book must be a Book.
     */
    public static void showProtectedMessage(Object book) {
        MessageUtil.showProtectedMessage(book);
    }
}
