package com.tf.calc.view.ui;

import javax.swing.JTextArea;

import com.tf.calc.view.BookView;
import com.tf.cvcalc.view.ui.text.CellTextPane;

/**
 * The two editors of the entry of a cell: the text area of the formula bar, and the cell editor on
 * the grid, which keeps the styled text.
 */
public class CellEditorPanel {

    private final BookView view;

    public CellEditorPanel(BookView view) {
        this.view = view;
    }

    /**
     * @return the text area of the formula bar
     */
    public JTextArea getTextArea() {
        // Reached through the view's window, apart from the grid's cell editor.
        return view.getWindow().getFormulaBar().getTextArea();
    }

    /**
     * @return the cell editor, whose character attributes the text keeps
     */
    public CellTextPane getTextPane() {
        // The same editor EditorAttributes works on, which holds the styled text.
        return view.getViewEditor().getTextEditor();
    }
}
