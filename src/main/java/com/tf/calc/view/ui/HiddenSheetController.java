package com.tf.calc.view.ui;

import com.tf.calc.doc.Book;
import com.tf.cvcalc.ctrl.Condition;
import com.tf.cvcalc.view.WindowManager;

/**
 * Enables its actions while the book of the active window has a hidden sheet.
 */
public class HiddenSheetController extends Condition {

    public static final HiddenSheetController INSTANCE = new HiddenSheetController(false);

    protected HiddenSheetController(boolean disabling) {
        super(disabling);
    }

    /**
     * {@inheritDoc}
     */
    public boolean isSatisfied() {
        // Without an active window there is no book to check.
        if (WindowManager.getActiveWindow() == null) {
            return false;
        }
        Book book = WindowManager.getActiveWindow().getBook();
        // Fewer visible sheets than sheets means at least one is hidden, for example 2 of 3.
        return book.getVisibleSheetCount() < book.getSheetCount();
    }
}
