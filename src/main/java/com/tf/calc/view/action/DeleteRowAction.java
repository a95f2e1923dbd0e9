/*
 * Deletes the selected rows on the active sheet, or on every selected sheet when several are
 * selected, and records the change for undo. Each sheet's rows come from
 * DialogUtil.getRowSelection and are removed through an InsertDeleteHandler. Its InsertDeleteEdit
 * is posted alone, or gathered into one CompoundFormatEdit in the multi-sheet case. After each
 * deletion, adjustRowsForDelete pulls the frozen row boundary up by the deleted rows above it. The
 * book view stays between beginUpdate and either endUpdate or cancelUpdate, and the book's batch
 * mode is restored in finally.
 */
package com.tf.calc.view.action;

import com.tf.calc.ctrl.DeleteRowTask;
import com.tf.calc.doc.Book;
import com.tf.calc.doc.Messages;
import com.tf.calc.doc.Mnemonics;
import com.tf.calc.doc.Sheet;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.edit.InsertDeleteHandler;
import com.tf.calc.view.undo.CompoundFormatEdit;
import com.tf.calc.view.undo.InsertDeleteEdit;
import com.tf.calc.view.util.DialogUtil;
import com.tf.cvcalc.base.CalcPropertyEvent;
import com.tf.cvcalc.ctrl.ActionTask;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.RangeList;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.BaseAction;
import com.tf.cvcalc.view.ui.SelectionTask;
import com.tf.cvcalc.view.ui.WindowTask;

import java.awt.event.ActionEvent;

public class DeleteRowAction extends BaseAction {

    public static final String ACTION_NAME = "DeleteRowAction";
    public static final DeleteRowAction INSTANCE = new DeleteRowAction(
            new ActionTask[] { WindowTask.INSTANCE, DeleteRowTask.INSTANCE, SelectionTask.INSTANCE });

    private DeleteRowAction(ActionTask[] tasks) {
        super(ACTION_NAME, tasks);
    }

    public void actionPerformed(ActionEvent evt) {
        CalcWindow cw = WindowManager.getActiveWindow();
        if (cw == null)
            return;

        BookView bv = cw.getBookView();
        Sheet sheet = bv.getActiveSheet();
        Book book = bv.getBook();
        // Every path below closes this update, with endUpdate on success or cancelUpdate when an
        // exception is caught.
        bv.beginUpdate();

        boolean isPivotTableChanged = false;

        if (book.isMultiSheetSelected()) {
            boolean oldGroupEditing = book.isBatchMode();
            book.setBatchMode(true);

            // Use one compound edit for all the sheets.
            CompoundFormatEdit curEdit = new CompoundFormatEdit(bv, book.getSheetSelection());
            // The compound edit is posted before it is filled. end() is called in both the success
            // and the exception branch, so it is closed even if one sheet throws.
            bv.postEdit(curEdit);

            try {
                for (int i = 0; i < book.getSheetCount(); i++) {
                    Sheet tSheet = book.getSheet(i);
                    if (tSheet.isSelected()) {
                        RangeList sels = DialogUtil.getRowSelection(tSheet);
                        InsertDeleteHandler edit = new InsertDeleteHandler(cw, tSheet);
                        edit.delete(sels);
                        adjustRowsForDelete(tSheet, sels);

                        // We add all the edit actions to the compound edit object.
                        InsertDeleteEdit e = edit.getEdit();
                        curEdit.addEdit(e);

                        cw
                                .propertyChange(new CalcPropertyEvent(
                                        this, "insertDelete", null, null));
                        // Pivot tables are refreshed only for the sheet that is the book's
                        // selected sheet, and only that refresh sets the flag.
                        if (((Object) book.getSelectedSheet()).equals(tSheet)) {
                            isPivotTableChanged = DialogUtil
                                    .refreshPivotTables(tSheet, true);
                        }
                    }
                }

                curEdit.end();
                bv.endUpdate();
            } catch (Exception ex) {
                curEdit.end();
                bv.cancelUpdate();
            } finally {
                book.setBatchMode(oldGroupEditing);
            }
        } else {
            RangeList sels = DialogUtil.getRowSelection(sheet);
            boolean oldGroupEditing = book.isBatchMode();
            // Batch mode is on only when the row selection has more than one range; for example,
            // two separate row blocks turn it on and a single block turns it off.
            if (sels.size() > 1) {
                book.setBatchMode(true);
            } else {
                book.setBatchMode(false);
            }

            // Here pivot tables are refreshed before the delete, whereas the multi-sheet path
            // refreshes after each sheet's delete.
            if (DialogUtil.refreshPivotTables(sheet, true)) {
                isPivotTableChanged = true;
            }

            InsertDeleteEdit e = null;
            InsertDeleteHandler edit = new InsertDeleteHandler(cw, sheet);

            try {
                edit.delete(sels);
                e = edit.getEdit();

                adjustRowsForDelete(sheet, sels);

                bv.postEdit(e);
                bv.endUpdate();
            } catch (Exception ex) {
                bv.cancelUpdate();
            } finally {
                book.setBatchMode(oldGroupEditing);
            }

            // The event is sent after the try block, so it fires even when the delete threw and
            // the update was cancelled.
            cw.propertyChange(new CalcPropertyEvent(this, "insertDelete", null, null));
        }

        // Freeze panes or refreshed pivot tables change layout, so the view is revalidated;
        // otherwise a repaint alone is done.
        if (bv.getActiveSheet().hasFreezePanes() || isPivotTableChanged) {
            bv.revalidate();
            bv.repaint();
        } else {
            bv.repaint();
        }
    }

    /**
     * Worked example: with freeze row 5 and selected rows 2-3 and 4-8, the first range counts 2
     * rows and the second counts 5-4=1. That gives 3, so the freeze and split rows become 5-3=2.
     */
    private void adjustRowsForDelete(Sheet sheet, RangeList sels) {
        // Moves the freeze row up by the number of deleted rows above it, keeping at least one row.
        if (sheet.hasFreezePanes() && sheet.getFreezeRow() > 0) {
            int splitDeletedRowCount = 0;
            int splitRow = sheet.getFreezeRow();

            for (int i = 0; i < sels.size(); ++i) {
                CellRange sel = sels.get(i);
                // Ranges starting at or below the freeze row leave it where it is; a range
                // crossing it counts only the rows above it.
                if (sel.getStartRow() < splitRow) {
                    if (sel.getEndRow() < splitRow) {
                        splitDeletedRowCount += sel.getRowCount();
                    } else {
                        splitDeletedRowCount += splitRow - sel.getStartRow();
                    }
                }
            }

            if (splitDeletedRowCount > 0) {
                int st = splitRow - splitDeletedRowCount;
                // Removing every row above the boundary gives 0, which is raised to 1. For
                // example, freeze row 3 with rows 0-4 deleted gives 3-(3-0)=0, so 1 is set.
                if (st == 0) {
                    st = 1;
                }
                sheet.setFreezeRow(st);
                sheet.setSplitRow(st);
            }
        }
    }

    protected String getIconPath() {
        return null;
    }

    protected String getDescription() {
        return null;
    }

    protected String getToolTip() {
        return Messages.get("ID_POPUP_ITEM_ROW_COL_DELETE");
    }

    /**
     * The mnemonic is the first character of the localized edit-delete mnemonic string, and the
     * tooltip reuses the row/column delete popup text.
     */
    protected int getMnemonic() {
        return Mnemonics.get("ID_MNEMONIC_MENU_EDIT_DELETE").charAt(0);
    }
}
