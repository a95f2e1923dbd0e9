package com.tf.calc.view.dlg;

import java.awt.GridLayout;

import javax.swing.ButtonGroup;
import javax.swing.JDialog;
import javax.swing.JPanel;

import com.tf.calc.doc.Book;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.Sheet;
import com.tf.calc.doc.exception.EditException;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.edit.CellShiftEditor;
import com.tf.calc.view.edit.CopiedCells;
import com.tf.calc.view.undo.CompoundFormatEdit;
import com.tf.calc.view.util.DialogUtil;
import com.tf.cvcalc.doc.Selection;

/**
 * Inserts cells at the selection of the active sheet, on grouped sheets too, as one undo step:
 * shifting the cells there right ("right") or down ("down"), or whole rows ("row") or columns
 * ("column"); in the mode of copied cells, the copied cells go into the cells inserted.
 */
public class InsertCellsDialog extends JDialog {

    /** The mode that inserts empty cells. */
    public static final int MODE_INSERT = 0;

    /** The mode that inserts the copied cells. */
    public static final int MODE_INSERT_COPIED = 2;

    /** The choices of the dialog and the quick insert popup. */
    public static final String[] CHOICES = {"right", "down", "row", "column"};

    public InsertCellsDialog(CalcWindow window, boolean modal, int mode) {
        this(window, modal, mode, null);
    }

    public InsertCellsDialog(CalcWindow window, boolean modal, int mode, CopiedCells copied) {
        super(window, CalcStrings.getString("ID_MENU_ITEM_CELL"), modal);
        JPanel choices = new JPanel(new GridLayout(0, 1));
        // Only MODE_INSERT passes the full count of CHOICES; every other mode passes 2.
        ButtonGroup group = DialogUtil.addChoices(choices, "ID_INSERT_", CHOICES, mode == MODE_INSERT ? 4 : 2);
        DialogUtil.layOut(this, choices, () -> insert(window, group.getSelection().getActionCommand(), copied));
    }

    /**
     * Inserts as the choice says on the selected sheets; the copied cells, if any, go into the
     * cells inserted on the active sheet.
     */
    public static void insert(CalcWindow window, String choice, CopiedCells copied) {
        BookView view = window.getBookView();
        Book book = window.getBook();
        // Each path below ends this with either endEdit or cancelEdit.
        view.beginEdit();
        // All sheets' changes go into this one edit, so one undo reverts every selected sheet.
        CompoundFormatEdit edit = new CompoundFormatEdit(view, book.getActiveSheetIndex());
        try {
            // Each selected (grouped) sheet gets the same insert, in sheet order.
            for (int i = 0; i < book.getSheetCount(); i++) {
                Sheet sheet = book.getSheet(i);
                if (!sheet.isSelected()) {
                    continue;
                }
                // Only the active sheet receives the copied cells; the other selected sheets get
                // empty cells.
                CellShiftEditor editor = new CellShiftEditor(window, sheet, sheet == window.getActiveSheet() ? copied : null);
                if (choice.equals("row") || choice.equals("column")) {
                    // False means lines would be pushed off the sheet; the exception abandons
                    // every sheet already changed.
                    if (!editor.insertLines(choice.equals("row"))) {
                        throw new EditException("ID_MSG_CANNOT_SHIFT_CELLS_OFF_SHEET");
                    }
                } else {
                    editor.insertCells((Selection) sheet.getSelection(), choice.equals("down"));
                }
                edit.addEdit(editor.getEdit());
            }
            edit.end();
            view.addEdit(edit);
            view.endEdit();
        } catch (EditException e) {
            // Ends the edit and then undoes it, so a failure on a later sheet leaves no sheet
            // changed. canUndo covers the case where no sheet was changed yet.
            edit.end();
            if (edit.canUndo()) {
                edit.undo();
            }
            view.cancelEdit();
            view.handle(e);
        }
        // Runs after both success and failure.
        view.validateView();
    }
}
