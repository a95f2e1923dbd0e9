/*
 * Toggles Merge & Center on the current selection: it merges and centers unmerged cells, and
 * unmerges cells that already hold a merge. actionPerformed attaches data and attribute recorders
 * for the whole run, decides once from the active sheet whether the selection holds merged cells,
 * and then runs createMergeEdit on the active sheet or on each selected grouped sheet under one
 * GroupSheetEdit. createMergeEdit picks a case from the selection: center-across, pivot, single
 * cell or range. It then calls the public static helpers to unmerge, confirm and merge. Afterwards
 * the recorders are detached and the cell-data and selection change events are fired.
 */
package com.tf.calc.view.action;

import java.awt.Container;
import java.awt.event.ActionEvent;

import javax.swing.AbstractButton;
import javax.swing.JOptionPane;
import javax.swing.undo.UndoableEdit;

import com.tf.calc.ctrl.MergeDisabledState;
import com.tf.calc.doc.Book;
import com.tf.calc.doc.LabelResources;
import com.tf.calc.doc.MergeManager;
import com.tf.calc.doc.Sheet;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.pivot.PivotChecker;
import com.tf.calc.view.ui.PivotSelectedState;
import com.tf.calc.view.undo.AttributeRecorder;
import com.tf.calc.view.undo.CellDataRecorder;
import com.tf.calc.view.undo.GroupSheetEdit;
import com.tf.calc.view.undo.MergeEdit;
import com.tf.calc.view.util.DialogUtils;
import com.tf.cvcalc.base.CalcPropertyChangeEvent;
import com.tf.cvcalc.base.format.CellFormat;
import com.tf.cvcalc.ctrl.ActionState;
import com.tf.cvcalc.ctrl.NoDocumentState;
import com.tf.cvcalc.ctrl.SharedBookState;
import com.tf.cvcalc.doc.CellData;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.Selection;
import com.tf.cvcalc.doc.SheetAttributes;
import com.tf.cvcalc.doc.util.FormatEditor;
import com.tf.cvcalc.view.WindowRegistry;
import com.tf.cvcalc.view.ui.BaseAction;
import com.tf.cvcalc.view.ui.CellEditingState;
import com.tf.cvcalc.view.ui.ChartSelectedState;
import com.tf.cvcalc.view.ui.FloatableToolBar;
import com.tf.cvcalc.view.ui.ObjectSelectedState;
import com.tf.cvcalc.view.ui.ReadOnlyState;

/**
 * Action that merges the selected cells and centers their contents, or
 * unmerges them.
 *
 */
public class MergeCellsAction extends BaseAction {
    /**
     * Identifier handed to BaseAction when the shared instance is built.
     */
    public static final String ACTION_ID = "MergeAction";
    /**
     * Shared instance built with the listed states.
     */
    public static final MergeCellsAction INSTANCE = new MergeCellsAction(
            new ActionState[] {NoDocumentState.STATE, CellEditingState.STATE, MergeDisabledState.STATE,
                    ObjectSelectedState.STATE, ReadOnlyState.STATE, ChartSelectedState.STATE, PivotSelectedState.STATE,
                    SharedBookState.STATE});

    public MergeCellsAction(ActionState[] controllerList) {
        super(ACTION_ID, controllerList);
    }

    /**
     * Finds the "Formatting" toolbar of the active window and clears the selected look of this
     * action's button if it is enabled. It is called when a single unmerged cell makes the action
     * a no-op, so the toggle is not left pressed.
     */
    private void updateFormattingButton(Container frame) {
        FloatableToolBar mainRibbonBar = (FloatableToolBar) WindowRegistry.getActiveWindow()
                .getRealWindow().getKong().getFloatableComponent("Formatting");
        if (mainRibbonBar != null) {
            AbstractButton button = (AbstractButton) mainRibbonBar.getButton(this);
            if (button != null && button.isEnabled()) {
                button.setSelected(false);
            }
        }
    }

    /**
     * Every path that reaches the end detaches the recorders attached below, because both edit
     * branches catch any exception.
     */
    public void actionPerformed(ActionEvent e) {
        CalcWindow calcWindow = WindowRegistry.getActiveWindow();
        if (calcWindow == null) {
            return;
        }

        BookView bookView = calcWindow
                .getBookView();
        Book book = bookView.getBook();
        Sheet sheet = bookView.getSheet();

        // add edit action
        CellData document = sheet.getCellData();
        // The recorders are attached before the edit session, so the cell-data and attribute
        // changes made during the merge are captured with the edit context of the book view.
        SheetAttributes undoRedoMgr = sheet.getAttributes();
        CellDataRecorder docEditor = new CellDataRecorder(document,
                bookView.getEditContext());
        document.addListener(docEditor);
        undoRedoMgr.setRecorder(new AttributeRecorder(sheet, bookView.getEditContext()));

        // prepare
        Selection selectionModel = sheet.getSelection();
        MergeManager mergeManager = sheet.getMergeManager();
        // True when the selection already holds merged cells, which leads to unmerging. It is
        // worked out once from the active sheet and reused for every grouped sheet.
        boolean mergable = mergeManager.containsMerged(selectionModel.getRanges());
        UndoableEdit edit = null;

        bookView.beginEdit();
        // Group editing is switched on for the loop, and the old value is put back in finally.
        if (book.hasGroupedSheets()) {
            boolean oldGroupEditing= book.isGroupEditing();
            book.setGroupEditing(true);
            // begin multi-sheet edit.
            GroupSheetEdit undo = new GroupSheetEdit(bookView, book.getActiveSheetIndex());
            bookView.postEdit(undo);
            try {
                for (int i = 0; i < book.getSheetCount(); i++) {
                    // supply edits only to the selected sheets
                    if (book.getSheetAt(i).isSelected()) {
                        // A null result means that sheet was skipped or cancelled, and nothing is
                        // added to the group edit for it.
                        edit = createMergeEdit(book.getSheetAt(i), mergable);
                        if (edit != null) {
                            undo.addEdit(edit);
                        }
                    }
                }
                undo.end();
                bookView.endEdit();
            } catch (Exception e2) {
                undo.end();
                bookView.cancelEdit();
            } finally {
                book.setGroupEditing(oldGroupEditing);
            }
        } else {
            try {
                edit = createMergeEdit(bookView.getSheet(), mergable);
                if (edit != null) {
                    bookView.postEdit(edit);
                }
                bookView.endEdit();
            } catch (Exception e2) {
                bookView.cancelEdit();
            }
        }

        // Detached only after the session is closed, so every change in the edit was recorded.
        document.removeListener(docEditor);
        undoRedoMgr.clearRecorder();

        // Both events name ClearContentsAction.class as their source.
        calcWindow.propertyChange(new CalcPropertyChangeEvent(ClearContentsAction.class, "cellData",
                null, null));
        calcWindow.propertyChange(new CalcPropertyChangeEvent(ClearContentsAction.class, "selction",
                null, null));

        bookView.requestFocus();
        bookView.repaint();
    }

    /**
     * Returns a MergeEdit built from a copy of the selection ranges taken before any change, or
     * null when the user cancels or the case is a no-op.
     */
    private UndoableEdit createMergeEdit(Sheet sheet, boolean mergable) {
        MergeEdit edit = null;

        CalcWindow calcWindow = WindowRegistry.getActiveWindow();
        if (calcWindow == null) {
            return null;
        }

        BookView bookView = calcWindow
                .getBookView();

        Selection selectionModel = sheet.getSelection();
        edit = new MergeEdit("merge", bookView, sheet,
                selectionModel.copyRanges());

        // prepare
        MergeManager mergeManager = sheet.getMergeManager();

        // expand the selection if the current selection contains a part of
        // a pivot table.
        if ((sheet.getPivotTables().hasRowLayout(sheet) && selectionModel.intersectsRowLayout(sheet))
            || (sheet.getPivotTables().hasColumnLayout(sheet) && selectionModel.intersectsColumnLayout(sheet))) {

            // first expand the selection
            selectionModel.setBounds(true, 0, true, 0, true, sheet
                    .getMaxRow(), true,
                    sheet.getMaxColumn());
        }

        // check whether a pivot table is inserted
        CellRange[] ranges = selectionModel.getRanges();
        // Runs after any pivot-driven widening of the selection; if the pivot checker refuses, the
        // exception reaches actionPerformed, which cancels the session.
        if (!PivotChecker.canModify(selectionModel, sheet)) {
            // the selection contains a part of a pivot table.
            throw new IllegalStateException();
        }

        // Center-across only realigns the cells to center, keeping the indent, shrink-to-fit and
        // rotation of the active cell, and merges nothing.
        if (selectionModel.isCenterAcrossTarget()) {
            CellFormat sche = sheet.getCellFormat(
                    selectionModel.getActiveRow(), selectionModel.getActiveColumn());

            FormatEditor sheetEditor =
                new FormatEditor(sheet);
            sheetEditor.setAlignment(true, CellFormat.CENTER,
                    true, (byte) 0, false, sche.getIndent(), true, false,
                    sche.isShrinkToFit(), true,
                    false, false, true, sche.getRotation());

            sheetEditor.apply(selectionModel);
        } else if (selectionModel.isInPivotTable(sheet)) {
            // Inside a pivot table on a sheet with pivot tables, the cells are only unmerged;
            // otherwise the same confirm, array check and merge are used as for a plain range.
            if (sheet.getPivotTables().getCount() > 0) {
                mergeCellsPlain(sheet, selectionModel, mergeManager);
            } else {
                // check whether the selection is mergable
                if (!MergeCellsAction.canMergeSelection(calcWindow, mergeManager, selectionModel.getRanges())) {
                    return null;
                }

                // check whether it contains the array data.
                if (!MergeManager.isArraySafe(sheet,
                        selectionModel)) {
                    // show message dialogue
                    DialogUtils.showMessage("ID_MSG_CANNOT_MODIFY_PART_OF_ARRAY", JOptionPane.WARNING_MESSAGE);
                    return null;
                }

                // just merge cells
                MergeCellsAction.mergeAndCenterCells(calcWindow, sheet, selectionModel, mergeManager, ranges);
            }
        } else if (selectionModel.isSingleCell()) {
            // check whether the cell/range are mergable
            if (!mergeManager.containsMerged(selectionModel.getRanges())) {
                updateFormattingButton(calcWindow.getFrame());
                return null;
            }
            mergeCellsPlain(sheet, selectionModel, mergeManager);
        } else {
            // mergable comes from the active sheet in actionPerformed and chooses between
            // unmerging and merging here.
            if (mergable) {
                mergeCellsPlain(sheet, selectionModel, mergeManager);
                // Puts back the ranges read before the unmerge, then refreshes them on the sheet
                // panel.
                selectionModel.setRanges(ranges);
                DialogUtils.refreshRanges(bookView.getSheetPanel(), sheet,
                        selectionModel.getRanges());
            } else {
                // check whether the allready merged range are mergable
                if (!MergeCellsAction.canMergeSelection(calcWindow, mergeManager, selectionModel.getRanges())) {
                    return null;
                }

                // check whether it contains the array data.
                if (!MergeManager.isArraySafe(sheet,
                        selectionModel)) {
                    // show message dialogue
                    DialogUtils.showMessage("ID_MSG_CANNOT_MODIFY_PART_OF_ARRAY", JOptionPane.WARNING_MESSAGE);
                    return null;
                }

                MergeCellsAction.mergeAndCenterCells(calcWindow, sheet, selectionModel, mergeManager, ranges);
                DialogUtils.refreshRanges(bookView.getSheetPanel(), sheet,
                        selectionModel.getRanges());
            }
        }
        return edit;
    }

    /**
     * Resets the alignment to general and then unmerges each merged area in the selection with
     * that format.
     */
    public static void mergeCellsPlain(Sheet sheet, Selection selectionModel, MergeManager mergeManager) {
        // unmerge the cells.
        FormatEditor sheetEditor =
            new FormatEditor(sheet);
        sheetEditor.setAlignment(true, CellFormat.GENERAL, false, (byte) 0, false, 0, true,
                false, false, false, false, false,
                false, (short) 0);

        mergeManager.unmerge(selectionModel, sheetEditor);
    }

    /**
     * Asks for confirmation only when the ranges hold more than one value. A reply of 1 or 2
     * aborts the merge; any other reply, or no prompt at all, lets it go on.
     */
    public static boolean canMergeSelection(CalcWindow calcWindow, MergeManager mergeManager, CellRange[] ranges) {
        // check whether it contains some data.
        int retValue = 0;
        if (mergeManager.hasMultipleValues(ranges)) {
            // display warning message
            retValue = DialogUtils.showConfirm("ID_MSG_SELECTION_CONTAINS_MULTIPLE_DATA", JOptionPane.ERROR_MESSAGE);
        }
        if (retValue == 2 || retValue == 1) {
            // the user canceld the action
            return false;
        }
        return true;
    }

    /**
     * Merges the selection with center alignment and then puts back the given ranges. Exceptions
     * from merge or setRanges are caught here and not passed on, so createMergeEdit still returns
     * its edit.
     */
    public static void mergeAndCenterCells(CalcWindow calcWindow, Sheet sheet, Selection selectionModel,
            MergeManager mergeManager, CellRange[] ranges) {
        // merge & center
        FormatEditor sheetEditor =
            new FormatEditor(sheet);
        sheetEditor.setAlignment(true, CellFormat.CENTER, true, (byte) 0,
                false, 0, true, true, false, false, false, false, true, (short) 0);

        try {
            mergeManager.merge(selectionModel, sheetEditor, true);
            selectionModel.setRanges(ranges);
        } catch (Exception e) {
        }
    }

    /**
     * Classpath resource used as the toolbar icon.
     */
    protected String getIconPath() {
        return "com/tf/calc/view/images/calc_MergeAndCenter_18.png";
    }

    protected String getDescription() {
        return LabelResources.get("ID_DESC_MERGE");
    }

    protected String getTooltip() {
        return LabelResources.get("ID_TOOLTIPS_MERGE_AND_CENTER");
    }
}
