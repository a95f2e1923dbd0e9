package com.tf.calc.view;

import com.tf.calc.doc.Book;
import com.tf.calc.doc.Sheet;
import com.tf.cvcalc.doc.CellSelection;

/**
 * Gives the sheets grouped with the active one its selection.
 */
public class SelectionSync {

    public static final SelectionSync DEFAULT = new SelectionSync();

    /**
     * Selects the selection on each grouped sheet whose selection differs.
     */
    public void update(Object book, CellSelection selection) {
        Book b = (Book) book;
        // Group mode is tested on each pass. Outside it no sheet changes.
        for (int i = 0; b.isGroupMode() && i < b.getSheetCount(); i++) {
            Sheet sheet = b.getSheet(i);
            CellSelection own = sheet.getSelection();
            // The active cell is compared too, so moving only the active cell still reaches the
            // grouped sheets.
            if (sheet.isSelected() && (!own.equals(selection) || own.getActiveRow() != selection.getActiveRow()
                    || own.getActiveColumn() != selection.getActiveColumn())) {
                sheet.setSelection(selection);
            }
        }
    }
}
