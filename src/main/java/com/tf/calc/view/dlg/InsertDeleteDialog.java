/*
 * Offers four ways to delete the selection and applies the chosen one to every selected sheet,
 * each sheet with its own handler. Each handler's edit goes into one compound edit. The view's
 * beginEdit and endEdit bracket the whole loop, the compound edit is ended and added before
 * endEdit, and the view is validated last.
 */
package com.tf.calc.view.dlg;

import java.awt.GridLayout;

import javax.swing.ButtonGroup;
import javax.swing.JDialog;
import javax.swing.JPanel;

import com.tf.calc.doc.Book;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.Sheet;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.edit.InsertDeleteHandler;
import com.tf.calc.view.undo.CompoundFormatEdit;
import com.tf.calc.view.util.DialogUtil;
import com.tf.cvcalc.doc.CellRange;

/**
 * Deletes the selected cells of the active sheet, on grouped sheets too, as one undo step: the
 * cells right of them shift left ("left"), those below shift up ("up"), or their entire rows
 * ("row") or columns ("column") go.
 */
public class InsertDeleteDialog extends JDialog {

    /** The mode of the dialog that deletes cells. */
    public static final int DELETE = 1;

    /**
     * These are the action commands; any choice other than "row", "column" or "up" deletes cells
     * and shifts the rest left.
     */
    private static final String[] CHOICES = {"left", "up", "row", "column"};

    public InsertDeleteDialog(CalcWindow window, boolean modal, int mode) {
        super(window, CalcStrings.getString("ID_MENU_ITEM_DELETE"), modal);
        JPanel choices = new JPanel(new GridLayout(0, 1));
        // Every choice is offered, all four of them.
        ButtonGroup group = DialogUtil.addChoices(choices, "ID_DELETE_", CHOICES, CHOICES.length);
        DialogUtil.layOut(this, choices, () -> delete(window, group.getSelection().getActionCommand()));
    }

    private static void delete(CalcWindow window, String choice) {
        BookView view = window.getBookView();
        Book book = window.getBook();
        view.beginEdit();
        // The compound edit is tied to the active sheet index read before any sheet changes.
        CompoundFormatEdit edit = new CompoundFormatEdit(view, book.getActiveSheetIndex());
        for (int i = 0; i < book.getSheetCount(); i++) {
            Sheet sheet = book.getSheet(i);
            if (!sheet.isSelected()) {
                continue;
            }
            InsertDeleteHandler handler = new InsertDeleteHandler(window, sheet);
            // Rows and columns are deleted using the row or column selection that DialogUtil
            // derives from each sheet.
            if (choice.equals("row")) {
                handler.delete(DialogUtil.getRowSelection(sheet));
            } else if (choice.equals("column")) {
                handler.deleteColumns(DialogUtil.getColumnSelection(sheet));
            } else {
                CellRange[] ranges = sheet.getSelection().getRanges();
                // Ranges are deleted from the last of the selection to the first.
                for (int r = ranges.length - 1; r >= 0; r--) {
                    handler.deleteCells(ranges[r], choice.equals("up"));
                }
            }
            // Each sheet's handler edit joins the compound edit, so one undo reverts every
            // selected sheet.
            edit.addEdit(handler.getEdit());
        }
        edit.end();
        view.addEdit(edit);
        view.endEdit();
        view.validateView();
    }
}
