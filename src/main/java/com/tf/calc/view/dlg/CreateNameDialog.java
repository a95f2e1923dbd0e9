package com.tf.calc.view.dlg;

import java.awt.GridLayout;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;

import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.Sheet;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.util.DialogUtil;
import com.tf.cvcalc.doc.CellRange;

/**
 * Creates names from the texts of the top row ("top") or the left column ("left") of the
 * selection, each for the cells under or right of its text.
 */
public class CreateNameDialog extends JDialog {

    /**
     * The top row is checked at first; the left column is not.
     */
    private final JCheckBox top = new JCheckBox(CalcStrings.getString("ID_NAME_TOP_ROW"), true);
    private final JCheckBox left = new JCheckBox(CalcStrings.getString("ID_NAME_LEFT_COLUMN"));

    public CreateNameDialog(CalcWindow window, boolean modal) {
        super(window, CalcStrings.getString("ID_MENU_ITEM_NAME_CREATE"), modal);
        top.setName("top");
        left.setName("left");
        JPanel fields = new JPanel(new GridLayout(0, 1));
        fields.add(top);
        fields.add(left);
        DialogUtil.layOut(this, fields, () -> create(window.getActiveSheet(), top.isSelected(), left.isSelected()));
    }

    private static void create(Sheet sheet, boolean fromTop, boolean fromLeft) {
        CellRange r = sheet.getSelection().getActiveRange();
        // When both sides are used, these skip the corner cell, so the top-left text names
        // nothing.
        int rows = fromTop ? 1 : 0;
        int cols = fromLeft ? 1 : 0;
        // This needs at least two rows. For example, A1:C3 with the top row only names A2:A3 after
        // A1, B2:B3 after B1 and C2:C3 after C1.
        for (int c = r.getStartCol() + cols; fromTop && c <= r.getEndCol() && r.getRowCount() > 1; c++) {
            name(sheet, r.getStartRow(), c, new CellRange(r.getStartRow() + 1, c, r.getEndRow(), c));
        }
        for (int row = r.getStartRow() + rows; fromLeft && row <= r.getEndRow() && r.getColumnCount() > 1; row++) {
            name(sheet, row, r.getStartCol(), new CellRange(row, r.getStartCol() + 1, row, r.getEndCol()));
        }
    }

    /**
     * Names the range after the text of the cell, spaces becoming '_'; a text that cannot be a
     * name is left out.
     */
    private static void name(Sheet sheet, int row, int col, CellRange range) {
        Object text = sheet.getCell(row, col).getValue();
        // Only text cells give a name. A name that define rejects is passed over without a
        // message.
        if (text instanceof String) {
            DefineNameDialog.define(sheet.getBook(), ((String) text).trim().replace(' ', '_'),
                    DefineNameDialog.reference(sheet, range));
        }
    }
}
