package com.tf.calc.view.util;

import java.io.File;

import com.tf.calc.doc.Book;
import com.tf.calc.doc.CalcStrings;
import com.tf.cvcalc.view.ViewUtil;

/**
 * Another name of {@link ProtectionMessages} and of {@link ViewUtil}, whose questions are string
 * keys.
 */
public class CalcViewUtils {

    public static void warnProtectedCell(Book book) {
        ProtectionMessages.showLockedCellWarning(book);
    }

    public static void showMessage(String message, int messageType) {
        ViewUtil.showMessage(message, messageType);
    }

    /**
     * Asks the question of a string key over the active window.
     */
    public static int confirm(String key, int optionType, int messageType) {
        return confirmWithParent(null, key, optionType, messageType);
    }

    public static int confirmWithParent(Object window, String key, int optionType, int messageType) {
        return ViewUtil.showConfirmDialog(window, CalcStrings.getString(key), optionType, messageType);
    }

    /**
     * @return whether the path lies in the folder of the Java runtime, where no book is kept
     */
    public static boolean isSystemPath(String path) {
        return path.startsWith(new File(System.getProperty("java.home")).getAbsolutePath() + File.separator);
    }

    /**
     * Warns that a command cannot start at a merged cell.
     */
    public static void showMergedCellWarning(Book book) {
        MessageUtil.showMessage("ID_MSG_CELL_MERGE_ERROR", 2);
    }
}
