package com.tf.calc.view.util;

import javax.swing.JOptionPane;

import com.tf.calc.doc.Book;
import com.tf.calc.doc.CalcStrings;
import com.tf.cvcalc.view.WindowManager;

/**
 * The warnings about protected sheets.
 */
public class ProtectionMessages {

    /**
     * Warns that the cell is locked on a protected sheet and cannot be changed.
     */
    public static void showLockedCellWarning(Book book) {
        // The dialog takes the book's name as its title, so book must not be null.
        JOptionPane.showMessageDialog(WindowManager.getActiveWindow(),
                CalcStrings.getString("ID_MSG_LOCKED_CELL"), book.getName(), JOptionPane.WARNING_MESSAGE);
    }
}
