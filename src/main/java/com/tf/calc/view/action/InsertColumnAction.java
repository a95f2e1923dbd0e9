/*
 * Inserts columns at the selected ranges of the active sheet, or of every group-selected sheet,
 * through ColumnInserter, and records undo edits on the book view. When the active editor is a
 * ClipboardEditor, the event goes to InsertCellsAction instead. Before each insertion,
 * shiftLaterColumns widens a column-limited sheet by the inserted column count, and insert only
 * runs after prepare succeeds. A SheetEditException goes to the view pane's handler, whose answer
 * decides between undoing and keeping the work. canInsertIntoSelection is a static helper that
 * asks for confirmation when the given ranges hold data.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

import com.tf.calc.ctrl.InsertColumnCondition;
import com.tf.calc.doc.Book;
import com.tf.calc.doc.MnemonicResources;
import com.tf.calc.doc.Sheet;
import com.tf.calc.doc.StringResources;
import com.tf.calc.doc.exception.SheetEditException;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcViewPane;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.edit.ColumnInserter;
import com.tf.calc.view.ui.CalcViewCondition;
import com.tf.calc.view.ui.FullColumnCondition;
import com.tf.calc.view.ui.GroupEditCondition;
import com.tf.calc.view.undo.CompoundFormatEdit;
import com.tf.calc.view.undo.SheetUndoableEdit;
import com.tf.calc.view.util.ViewUtil;
import com.tf.cvcalc.base.CalcPropertyChangeEvent;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.ctrl.ShapeSelectionCondition;
import com.tf.cvcalc.ctrl.WritableCondition;
import com.tf.cvcalc.doc.BaseSheet;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.Selection;
import com.tf.cvcalc.view.SheetView;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.edit.ClipboardEditor;
import com.tf.cvcalc.view.edit.Editor;
import com.tf.cvcalc.view.ui.CellEditCondition;
import com.tf.cvcalc.view.ui.ChartSheetCondition;
import com.tf.cvcalc.view.ui.MacroRunningCondition;
import com.tf.cvcalc.view.ui.ModalDialogCondition;
import com.tf.cvcalc.view.ui.SheetProtectionCondition;
import com.tf.cvcalc.view.ui.WindowActiveCondition;

/**
 * A action class inserting a colummns.
 */
public class InsertColumnAction extends CalcActionBase {
    /** Singleton of the ID */
    public static final String ACTION_ID = "insert/columns"; //$NON-NLS-1$

    /** Singleton */
    public static final InsertColumnAction INSTANCE = new InsertColumnAction(new ActionCondition[] {
        WritableCondition.INSTANCE, WindowActiveCondition.INSTANCE, InsertColumnCondition.INSTANCE,
        FullColumnCondition.INSTANCE, CellEditCondition.INSTANCE, SheetProtectionCondition.INSTANCE,
        ChartSheetCondition.INSTANCE, CalcViewCondition.INSTANCE, ModalDialogCondition.INSTANCE,
        MacroRunningCondition.INSTANCE, ShapeSelectionCondition.INSTANCE, 
        GroupEditCondition.INSTANCE
    });

    /**
     * constructor
     */
    protected InsertColumnAction(ActionCondition[] controller) {
        super(ACTION_ID, controller);
    }

    /** {@inheritDoc} */
    public void actionPerformed(ActionEvent e) {
        final Editor editor = EditorTracker.getActiveEditor();
        // With a ClipboardEditor active, the command is delegated to InsertCellsAction and nothing
        // below runs, not even the window check.
        final boolean catchEvent = (editor != null && editor instanceof ClipboardEditor);
        if (catchEvent) {
            InsertCellsAction.INSTANCE.actionPerformed(e);
            return;
        }

        final CalcWindow calcWindow = WindowManager.getActiveWindow();
        if (calcWindow == null) {
            return;
        }

        final BookView bv = calcWindow.getBookView();
        final Sheet sheet = bv.getActiveSheet();
        final Book book = bv.getBook();

        // check editing
        bv.beginEdit();
        // With a group selection, every selected sheet, active one included, gets its own
        // ColumnInserter in sheet index order.
        boolean select = book.hasGroupSelection();
        SheetUndoableEdit undoableEdit = null;
        if (select) {
            boolean oldGroupEditing = book.isBatchMode();
            // Batch mode is forced on for the group, and the previous value is restored in
            // finally.
            book.setBatchMode(true);
            CompoundFormatEdit formatEdit = new CompoundFormatEdit(bv, book.getActiveSheetIndex());
            // Posted before it is filled. Each sheet's SheetUndoableEdit is appended, and end()
            // closes it on every exit path.
            bv.postEdit(formatEdit);
            try {
                for (int i = 0; i < book.getSheetCount(); i++) {
                    Sheet s = book.getSheet(i);
                    if (!s.isSelected()) {
                        continue;
                    }

                    final ColumnInserter insertColEdit = new ColumnInserter(calcWindow, s);
    
                    if (insertColEdit.prepare()) {
                        // Runs only after prepare() succeeds and before insert(), so the limit
                        // grows only when an insertion is attempted.
                        shiftLaterColumns(s, s.getSelection());
                        undoableEdit = insertColEdit.insert();
                        formatEdit.addEdit(undoableEdit);
    
                        // raise save needed
                        calcWindow.propertyChange(new CalcPropertyChangeEvent(this, "insertDelete", null, null));
                    }
                }
                formatEdit.end();
                bv.endEdit();
            } catch (SheetEditException e0) {
                formatEdit.end();
                CalcViewPane viewPane = (CalcViewPane) calcWindow.getBookView().getViewPane();
                // If handleException returns true, the whole compound edit, already ended, is
                // undone and the session cancelled. If it returns false, what was inserted is kept
                // and the session ends normally.
                if (viewPane.handleException(e0)) {
                    formatEdit.undo();
                    bv.cancelEdit();
                } else {
                    bv.endEdit();
                }
            } catch (Exception ex) {
                // Other exceptions only end the compound edit and cancel the session, with no
                // explicit undo here.
                formatEdit.end();
                bv.cancelEdit();
            } finally {
                book.setBatchMode(oldGroupEditing);
            }

        } else {
            // Without a group selection, batch mode is switched off and is not restored
            // afterwards.
            book.setBatchMode(false);
            // Create and execute a insertion method.
            final ColumnInserter insertColEdit = new ColumnInserter(calcWindow, sheet);
            try {
                if (insertColEdit.prepare()) {
                    shiftLaterColumns(sheet, sheet.getSelection());
                    undoableEdit = insertColEdit.insert();
                    bv.postEdit(undoableEdit);
                    // raise save needed
                    calcWindow.propertyChange(new CalcPropertyChangeEvent(this, "insertDelete", null, null));
                }
                bv.endEdit();
            } catch (SheetEditException e0) {
                CalcViewPane viewPane = (CalcViewPane) calcWindow.getBookView().getViewPane();
                if (viewPane.handleException(e0)) {
                    // undoableEdit is set only once insert() has returned, so an exception from
                    // prepare or insert leaves nothing to undo here.
                    if (undoableEdit != null) {
                        undoableEdit.undo();
                    }
                    bv.cancelEdit();
                } else {
                    bv.endEdit();
                }
            } catch (Exception ex) {
                bv.cancelEdit();
            }

        }

        // A column-limited sheet may have had its limit raised by shiftLaterColumns, so the whole
        // book view is revalidated and repainted. Otherwise only the view pane repaints.
        if (bv.getActiveSheet().isColumnLimited()) {
            bv.revalidate();
            bv.repaint();
        } else {
            bv.getViewPane().repaint();
        }

    }

    /**
     * Shift later columns if needed
     * @param doc sheet
     * @param sel current selection
     */
    private void shiftLaterColumns(BaseSheet doc, Selection sel) {
        // Only sheets with a positive column limit are widened. Each selected range whose first
        // column lies before the old limit adds its column count. Example: limit 10 with ranges
        // spanning columns 2 to 4 and 12 to 13 gives restored 3, because the second range starts
        // past the limit, so the new value is 13.
        if (doc.isColumnLimited() && doc.getColumnLimit() > 0) {
            int maxofOldDoc = doc.getColumnLimit();
            int restored = 0;
            for (int i = 0; i < sel.getRangeCount(); i++) {
                CellRange selInfo = sel.getRange(i);
                if (selInfo.getFirstColumn() < maxofOldDoc) {
                    restored += selInfo.getColumnCount();
                }
            }
            if (restored > 0) {
                int newMax = maxofOldDoc + restored;
                // The limit and the last column are both set to the same new value.
                doc.setColumnLimit(newMax);
                doc.setLastColumn(newMax);
            }
        }
    }

    /**
     * Return whether the insertion may go on, asking the user when a given range contains data
     * @param mode insertion mode
     * @param viewPane view pane
     * @param doc document
     * @param rowColIndex ranges to check
     * @return whether the insertion may go on
     */
    static boolean canInsertIntoSelection(int mode, SheetView viewPane, BaseSheet doc,
                                          CellRange[] rowColIndex) {
        // Only mode 1 checks the ranges; any other mode returns true without looking at data.
        if (mode == 1) {
            boolean isSelectionContainData = false;
            // Check is there a member in rowColIndex whether it has contents or not.
            for (int i = 0; i < rowColIndex.length; i++) {
                // Stops at the first range whose cells hold data, so at most one dialog is shown.
                isSelectionContainData = doc.getCellTable().hasData(rowColIndex[i]);
                if (isSelectionContainData) {
                    break;
                }
            }
            if (isSelectionContainData == true) {
                int answer = ViewUtil.showConfirmDialog("ID_MSG_SELECTION_CONTAINS_MULTIPLE_DATA", //$NON-NLS-1$
                        JOptionPane.OK_OPTION);
                // Only CANCEL_OPTION or NO_OPTION stops the insertion; OK, YES or a closed dialog
                // (CLOSED_OPTION) let it go on.
                return (answer == JOptionPane.CANCEL_OPTION || answer == JOptionPane.NO_OPTION) ? false : true;
            }
        }
        return true;
    }

    /**
     * {@inheritDoc}
     */
    protected String getIconPath() {
        return "com/tf/calc/view/images/calc_InsertCol.gif"; //$NON-NLS-1$
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String getDescription() {
        return StringResources.getString("ID_DESC_INSERT_COL"); //$NON-NLS-1$
    }

    /**
     * {@inheritDoc}
     */
    protected String getPopupText() {
        return StringResources.getString("ID_POPUP_ITEM_ROW_COL_INSERT"); //$NON-NLS-1$
    }

    /**
     * {@inheritDoc}
     */
    protected String getMenuItemText() {
        return StringResources.getString("ID_MENU_ITEM_INSERT_COL"); //$NON-NLS-1$
    }
    
    /**
     * {@inheritDoc}
     */
    protected int getMnemonic() {
        // The key code is the first character of the mnemonic resource string.
        return MnemonicResources.getString("ID_MNEMONIC_MENU_INSERT_COL").charAt(0);
    }
}
