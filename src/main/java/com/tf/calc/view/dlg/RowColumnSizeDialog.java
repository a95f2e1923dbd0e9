/*
 * Shows one size, titled by kind. On OK it parses a non-negative integer and applies it, either as
 * the sheet's default column width (kind 2) or to every row or column of each selected range. Both
 * dimension tables are cloned before and after the change and recorded as one SheetLayoutEdit on
 * the book view. The book is then marked modified and the view re-laid out.
 */
package com.tf.calc.view.dlg;

import java.awt.FlowLayout;
import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.Sheet;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.undo.SheetLayoutEdit;
import com.tf.calc.view.util.DialogUtil;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.DimensionInfo;

/**
 * Shows the height of the selected rows (kind 0), the width of the selected columns (kind 1),
 * empty when they differ, or the sheet's standard column width (kind 2); OK sets it as one undo
 * step. Widths are given without the grid line.
 */
public class RowColumnSizeDialog extends JDialog {

    public RowColumnSizeDialog(CalcWindow window, int kind, double size, boolean modal) {
        super((Window) window, CalcStrings.getString(kind == 0 ? "ID_MENU_ITEM_ROW_HEIGHT"
                : kind == 1 ? "ID_MENU_ITEM_COL_WIDTH" : "ID_MENU_ITEM_COL_STANDARD_WIDTH"),
                modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
        // The size is truncated to an int (12.75 shows as "12"). A negative size, meaning the
        // selection differs, shows an empty field.
        JTextField field = new JTextField(size < 0 ? "" : String.valueOf((int) size), 8);
        JPanel fields = new JPanel(new FlowLayout());
        fields.add(new JLabel(getTitle()));
        fields.add(field);
        DialogUtil.layOut(this, fields, () -> {
            Sheet sheet = window.getSheet();
            // Cloned before any change so the undo edit holds the earlier sizes; if parsing fails
            // below, the clones are simply dropped.
            DimensionInfo oldRows = (DimensionInfo) sheet.getRowDimension().clone();
            DimensionInfo oldColumns = (DimensionInfo) sheet.getColumnDimension().clone();
            int value;
            try {
                value = Integer.parseInt(field.getText().trim());
            } catch (NumberFormatException e) {
                // Text that is not an integer returns with no change and no undo entry.
                return;
            }
            // A negative value is refused the same way.
            if (value < 0) {
                return;
            }
            // Column sizes include the grid line; for example, a typed width of 64 with a grid of
            // 1 is stored as 65. Row heights are stored as typed.
            int grid = (int) sheet.getColumnModel().getGridLineWidth();
            if (kind == 2) {
                sheet.getColumnDimension().setDefaultSize(value + grid);
            }
            // For kind 2 the loop runs over an empty array, so only the default width changes.
            for (CellRange range : kind == 2 ? new CellRange[0] : sheet.getSelection().getRanges()) {
                if (kind == 0) {
                    // First and last rows are both inclusive.
                    for (int row = range.getFirstRow(); row <= range.getLastRow(); row++) {
                        sheet.getRowDimension().setSize(row, value);
                    }
                } else {
                    for (int col = range.getFirstColumn(); col <= range.getLastColumn(); col++) {
                        sheet.getColumnDimension().setSize(col, value + grid);
                    }
                }
            }
            int activeRow = sheet.getSelection().getActiveRow();
            // The after-state is cloned again, so later edits to the sheet do not alter what undo
            // and redo restore.
            window.getBookView().addEdit(new SheetLayoutEdit(window.getBookView(), sheet, null, activeRow,
                    oldRows, oldColumns, null, activeRow, (DimensionInfo) sheet.getRowDimension().clone(),
                    (DimensionInfo) sheet.getColumnDimension().clone()));
            sheet.getBook().setModified(true);
            window.getBookView().revalidate();
            window.getBookView().repaint();
        });
    }
}
