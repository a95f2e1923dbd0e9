package com.tf.calc.view.util;

import com.tf.calc.doc.Book;

/**
 * Another name of {@link ProtectionMessages}.
 */
public class CalcViewUtils {

    public static void warnProtectedCell(Book book) {
        ProtectionMessages.showLockedCellWarning(book);
    }
}
