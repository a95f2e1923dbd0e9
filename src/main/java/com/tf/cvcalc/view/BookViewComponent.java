package com.tf.cvcalc.view;

import com.tf.calc.doc.Sheet;

/**
 * The view of a book as the drawing tools see it.
 */
public interface BookViewComponent {

    /**
     * The com.tf.calc.doc Sheet, the same type that BookView.getCurrentSheet returns.
     */
    Sheet getCurrentSheet();

    /**
     * @return what keeps the target of the keyboard focus
     */
    com.tf.calc.view.BookView getFocusManager();

    void repaint();
}
