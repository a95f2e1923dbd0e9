package com.tf.calc.view;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import com.tf.calc.doc.Sheet;
import com.tf.calc.view.action.NameBoxAction;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.CellSelection;
import com.tf.calc.view.ui.InputLine;
import com.tf.cvcalc.view.ui.text.FormulaBarField;

/**
 * The formula bar: the name box with the address of the active cell, where typing an address and
 * Enter selects it, and the field with the content of the active cell, which edits it as the cell
 * editor does.
 */
public class FormulaBar extends JPanel implements InputLine {

    private final JTextField nameBox = new JTextField();
    private final FormulaBarField field = new FormulaBarField();
    private BookView view;

    public FormulaBar() {
        super(new BorderLayout(4, 0));
        setName("FormulaBar");
        nameBox.setName("nameBox");
        nameBox.setPreferredSize(new Dimension(90, nameBox.getPreferredSize().height));
        add(nameBox, BorderLayout.WEST);
        add(field, BorderLayout.CENTER);
        // The name box follows the action's enabled state, set now and again on each property
        // change.
        nameBox.setEnabled(NameBoxAction.INSTANCE.isEnabled());
        NameBoxAction.INSTANCE.addPropertyChangeListener(
                e -> nameBox.setEnabled(NameBoxAction.INSTANCE.isEnabled()));
    }

    public JTextField getNameBox() {
        return nameBox;
    }

    public FormulaBarField getField() {
        return field;
    }

    public String getText() {
        return field.getText();
    }

    /**
     * Same as {@link #getField()}: the text area of the bar, which shares the text of the cell
     * editor.
     */
    public JTextArea getTextArea() {
        return field;
    }

    /**
     * Joins the bar to a book view: the field shares the text of the cell editor, and both follow
     * the active cell.
     */
    void attach(BookView view) {
        this.view = view;
        // The field and the cell editor share one document, so typing in either shows in both.
        field.setDocument(view.getViewEditor().getTextEditor().getDocument());
        // The field would turn the line breaks of the shared text into spaces.
        field.getDocument().putProperty("filterNewlines", Boolean.FALSE);
        // The field takes the value of the view's client property as it is at attach time.
        field.putClientProperty("SelectionManipulationImpl", view.getClientProperty("SelectionManipulationImpl"));
        CalcMenuBuilder.bindEntryKeys(field);
        field.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                // A click starts editing the active cell, unless editing has already started or
                // the view forbids it.
                if (!view.isEditing() && view.canEdit()) {
                    view.getViewEditor().startEditing(view.getActiveSheetView(),
                            view.getActiveSheetView().getCellContent(), false);
                }
            }
        });
        nameBox.addActionListener(e -> {
            CellRange range = CellRange.parse(nameBox.getText());
            // An address that cannot be parsed, or that ends beyond the sheet, is refused, and
            // refresh puts back the active cell's address.
            if (range != null && range.getEndRow() < Sheet.MAX_ROWS && range.getEndCol() < Sheet.MAX_COLUMNS) {
                SheetView sheetView = view.getActiveSheetView();
                sheetView.getSheet().select(range);
                // Only the range's first cell is scrolled into view.
                sheetView.scrollRectToVisible(sheetView.getCellBounds(range.getStartRow(), range.getStartCol()));
                sheetView.requestFocusInWindow();
            } else {
                refresh(view);
            }
        });
        // Every change of the book refreshes the name box and the field.
        view.getBook().addChangeListener(e -> refresh(view));
        refresh(view);
    }

    /**
     * Shows the address of the active cell and, unless it is being edited, its content.
     */
    private void refresh(BookView view) {
        CellSelection sel = view.getActiveSheet().getSelection();
        nameBox.setText(CellRange.toAddress(sel.getRow(), sel.getCol()));
        // While editing, the field holds the text being typed, which this must not overwrite.
        if (!view.isEditing()) {
            field.setText(view.getActiveSheetView().getCellContent());
        }
    }
}
