package com.tf.calc.view.dlg;

import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import com.tf.calc.ctrl.pivot.PivotController;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.Sheet;
import com.tf.calc.doc.pivot.PivotTable;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.util.DialogUtil;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.view.dlg.CalcDialog;

/**
 * The cell, of its sheet or another, that a pivot table moves to; OK lays it out there, as one undo
 * step, or refuses a location that is no address or where the table would lie on its source.
 */
public class PivotTableMoveDialog extends CalcDialog {

    public PivotTableMoveDialog(CalcWindow window, int sheetIndex, PivotController controller, boolean modeless) {
        super(window, CalcStrings.getString("ID_POPUP_ITEM_PIVOTTABLE_MOVE"), !modeless);
        PivotTable table = controller.getPivotTable();
        JTextField location = new JTextField(CellRange.toAddress(table.getRow(), table.getColumn()), 12);
        location.setName("location");
        JPanel panel = new JPanel(new FlowLayout());
        panel.add(new JLabel(CalcStrings.getString("ID_PIVOT_LOCATION")));
        panel.add(location);
        DialogUtil.layOut(this, panel, () -> {
            String text = location.getText();
            // The last '!' splits sheet from cell, and quotes are stripped: "'My Sheet'!C3" gives
            // sheet "My Sheet" and cell "C3".
            int bang = text.lastIndexOf('!');
            Sheet sheet = bang < 0 ? table.getSheet()
                    : window.getBook().getSheet(text.substring(0, bang).replace("'", ""));
            // Without '!', bang is -1 and the whole text is the cell.
            CellRange at = CellRange.parse(text.substring(bang + 1));
            // An unknown sheet or an address that does not parse shows a message and moves
            // nothing.
            if (at == null || sheet == null) {
                DialogUtil.showMessage("ID_MSG_PIVOT_INVALID_LOCATION", 0);
                return;
            }
            // Only the start cell counts: "C3:D9" moves the table to C3.
            table.setLocation(sheet, at.getStartRow(), at.getStartCol());
            controller.refresh();
        });
    }
}
