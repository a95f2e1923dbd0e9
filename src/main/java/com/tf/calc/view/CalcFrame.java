package com.tf.calc.view;

import javax.swing.undo.UndoManager;

import com.tf.calc.doc.Book;
import com.tf.calc.doc.Sheet;

/**
 * The main window as the fill commands see it.
 */
public interface CalcFrame {

    Book getBook();

    BookView getBookView();

    Sheet getActiveSheet();

    UndoManager getActiveUndoManager();
}
