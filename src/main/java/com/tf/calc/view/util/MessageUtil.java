package com.tf.calc.view.util;

import com.tf.calc.doc.Book;
import com.tf.calc.doc.CalcStrings;
import com.tf.cvcalc.view.ViewUtil;

/**
 * Shows the messages of string keys over the active window.
 */
public class MessageUtil {

    /**
     * @param messageType a JOptionPane message type, such as 2 for a warning
     */
    public static void showMessage(String key, int messageType) {
        // message is always looked up as a key. Literal text goes through showText.
        ViewUtil.showMessage(CalcStrings.getString(key), messageType);
    }

    /**
     * Shows the text itself.
     */
    public static void showText(String text, int messageType) {
        ViewUtil.showMessage(text, messageType);
    }

    /**
     * Same as {@link #showMessage(String, int)}.
     */
    public static void showMessageByKey(String key, int messageType) {
        showMessage(key, messageType);
    }

    /**
     * Same as {@link #showMessage(String, int)}.
     */
    public static void showResourceMessage(String key, int messageType) {
        showMessage(key, messageType);
    }

    /**
     * Warns that the cell is locked on a protected sheet.
     */
    public static void showProtectedMessage(Object book) {
        // book must be a Book, or the cast throws. Null fails later, when its name is read for the
        // title.
        ProtectionMessages.showLockedCellWarning((Book) book);
    }

    /**
     * Same as {@link #showProtectedMessage(Object)}.
     */
    public static void showLockedMessage(Object book) {
        showProtectedMessage(book);
    }

    /**
     * Same as {@link #showProtectedMessage(Object)}.
     */
    public static void showProtectedWarning(Object book) {
        showProtectedMessage(book);
    }
}
