package com.tf.cvcalc.view;

import javax.swing.text.JTextComponent;

/**
 * The main window as the cut command sees it.
 */
public interface MainFrame {

    /**
     * The view of the book; getSelection tells what in it is selected.
     */
    com.tf.calc.view.BookView getBookView();

    JTextComponent getActiveTextComponent();

    Object getSelection();

    /**
     * @return the desktop of the window
     */
    Object getMainBean();
}
