package com.tf.cvcalc.view;

import com.tf.calc.doc.Book;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.view.CalcWindow;

/**
 * Follows an export of the book of a window, and tells in its status bar when it is done.
 */
public class ExportProgressListener {

    private final CalcWindow window;

    public ExportProgressListener(CalcWindow window) {
        this.window = window;
    }

    public Book getBook() {
        // Always the window's current book, read at each call.
        return window.getBook();
    }

    /**
     * Tells that the file was written.
     */
    public void exportDone(String path) {
        // The message text, one space, then the path: text T and path a.xlsx give "T a.xlsx".
        window.getStatusBar().setMessage(CalcStrings.getString("ID_MSG_EXPORT_DONE") + " " + path);
    }
}
