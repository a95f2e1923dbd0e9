package com.tf.calc.view;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.JTextField;

import com.tf.calc.doc.Sheet;
import com.tf.cvcalc.doc.Cell;
import com.tf.cvcalc.doc.CellSelection;
import com.tf.cvcalc.view.ui.text.FormulaBarField;

/**
 * The formula bar: the name box with the address of the active cell, and the field with its
 * content.
 */
public class FormulaBar extends JPanel {

    private final JTextField nameBox = new JTextField();
    private final FormulaBarField field = new FormulaBarField();

    public FormulaBar() {
        super(new BorderLayout(4, 0));
        nameBox.setName("nameBox");
        nameBox.setPreferredSize(new Dimension(90, nameBox.getPreferredSize().height));
        add(nameBox, BorderLayout.WEST);
        add(field, BorderLayout.CENTER);
    }

    public JTextField getNameBox() {
        return nameBox;
    }

    public FormulaBarField getField() {
        return field;
    }

    /**
     * Shows the address and the content of the active cell of the sheet.
     */
    public void refresh(Sheet sheet) {
        CellSelection sel = sheet.getSelection();
        nameBox.setText(com.tf.cvcalc.doc.CellRange.toAddress(sel.getRow(), sel.getCol()));
        Cell cell = sheet.getCell(sel.getRow(), sel.getCol());
        field.setText(cell.getFormula() != null ? "=" + cell.getFormula() : cell.getText());
    }
}
