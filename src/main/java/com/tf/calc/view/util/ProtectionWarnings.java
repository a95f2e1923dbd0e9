package com.tf.calc.view.util;

import com.tf.calc.doc.Book;

/**
 * Another name of {@link ProtectionMessages}.
 */
public class ProtectionWarnings {

    /**
     * book must not be null, since its name is the title.
     */
    public static void showLockedCellWarning(Book book) {
        ProtectionMessages.showLockedCellWarning(book);
    }
}
