/*
 * Inserts rows at the current selection, or hands the event to InsertCellsAction while a cell
 * editor is active. Without sheet grouping, it inserts into the active sheet and posts one
 * undoable edit. With grouped sheets, it inserts into each selected sheet and gathers the
 * per-sheet edits into one CompoundFormatEdit, so a single undo reverts them all. Both paths run
 * between beginEdit and endEdit or abortEdit on the book view, push frozen rows down when rows are
 * inserted above them, fire an "insertDelete" event on the window, and repaint at the end.
 */
package com.tf.calc.view.action;

import com.tf.calc.ctrl.SheetTarget;
import com.tf.calc.doc.Book;
import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcResources;
import com.tf.calc.doc.Sheet;
import com.tf.calc.doc.exception.CellEditException;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.edit.InsertRowsEdit;
import com.tf.calc.view.ui.CalcViewTarget;
import com.tf.calc.view.ui.RowTarget;
import com.tf.calc.view.ui.SheetGroupTarget;
import com.tf.calc.view.undo.CompoundFormatEdit;
import com.tf.calc.view.util.SelectionUtil;
import com.tf.cvcalc.base.FreeFormEvent;
import com.tf.cvcalc.ctrl.ActionTarget;
import com.tf.cvcalc.ctrl.DocumentTarget;
import com.tf.cvcalc.ctrl.EditableTarget;
import com.tf.cvcalc.doc.BaseSheet;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.CellSelection;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.edit.CellEditor;
import com.tf.cvcalc.view.edit.IEdit;
import com.tf.cvcalc.view.ui.BookViewTarget;
import com.tf.cvcalc.view.ui.CellTarget;
import com.tf.cvcalc.view.ui.ChartTarget;
import com.tf.cvcalc.view.ui.RangeTarget;
import com.tf.cvcalc.view.ui.ShapeTarget;
import com.tf.cvcalc.view.ui.WindowTarget;

import java.awt.event.ActionEvent;

import javax.swing.undo.UndoableEdit;

/**
 * This action class is for the Insert row menu.
 */
public class InsertRowsAction extends CalcActionBase {

    // Action name
    public final static String ACTION_NAME = "insert/rows";
    /**
     * Targets under which this action is registered; InsertRowsAction also uses row, sheet and
     * sheet-group targets.
     */
    public final static InsertRowsAction INSTANCE =
            new InsertRowsAction(new ActionTarget[] { DocumentTarget.INSTANCE, WindowTarget.INSTANCE,
                    SheetTarget.INSTANCE, RowTarget.INSTANCE, BookViewTarget.INSTANCE, RangeTarget.INSTANCE,
                    CellTarget.INSTANCE, CalcViewTarget.INSTANCE, ShapeTarget.INSTANCE, ChartTarget.INSTANCE,
                    EditableTarget.INSTANCE, SheetGroupTarget.INSTANCE });

    /**
     * Creates a new <code>InsertRowsAction</code>.
     * 
     * @param targets
     *            the targeting action
     */
    protected InsertRowsAction(ActionTarget[] targets) {
        super(ACTION_NAME, targets);
    }

    // call InsertCellsAction when the user is editing.
    public void actionPerformed(ActionEvent e) {
        boolean isEditing = false;
        IEdit editor = CellEditorManager.getCurrentEditor();

        // Only a CellEditor counts as editing; any other IEdit falls through to row insertion.
        if (editor != null && editor instanceof CellEditor) {
            isEditing = true;
        }

        if (isEditing) {

            // While a cell is being edited, the insert is handled as a cell insertion.
            InsertCellsAction.INSTANCE.actionPerformed(e);

        } else {

            CalcWindow awindow = WindowManager.getActiveWindow();
            if (awindow != null) {

                BookView bookView = awindow.getBookView();
                Sheet sheet = bookView.getActiveSheet();
                Book book = bookView.getCurrentBook();

                // ----------------------------------------------- starts here
                bookView.beginEdit();

                if (book.isSheetGrouped()) { // only when sheets are grouped.
                    // The previous batch mode is saved here and restored in the finally block, so
                    // it is restored even when an exception is thrown.
                    boolean stored = book.isBatchMode();
                    book.setBatchMode(true);

                    // The compound edit is posted before any child edits exist; each sheet's edit
                    // is added inside the loop, and end() closes it afterwards.
                    CompoundFormatEdit compoundEdit = new CompoundFormatEdit(bookView, book.getUndoContext());
                    bookView.postEdit(compoundEdit);

                    try {
                        // Every sheet is visited but only selected ones are changed, and each uses
                        // its own selection, so grouped sheets with different selections get rows
                        // inserted at different places.
                        for (int i = 0; i < book.getSheetCount(); i++) {
                            Sheet currSheet = book.getSheet(i);
                            if (currSheet.isSelected()) {

                                CellSelection range = SelectionUtil.getSelection(currSheet);

                                InsertRowsEdit edit = new InsertRowsEdit(awindow, currSheet);

                                edit.insert(range);
                                
                                // update the freeze panes
                                shiftFreezePane(currSheet, range);
                                
                                // add.
                                compoundEdit.addEdit(edit.getUndoableEdit());
                                // In the grouped path the event fires once per changed sheet; the
                                // single-sheet path fires it once.
                                awindow.propertyChange(new FreeFormEvent
                            		(this, "insertDelete", null, null));
                            }
                        }

                        // The compound edit is ended before endEdit so that it is complete when
                        // the edit session closes.
                        compoundEdit.end();

                        bookView.endEdit();

                    } catch (CellEditException mse) {
                        // The compound edit is ended even on failure so that it can be undone. If
                        // handleEditException returns true, every sheet's insert is undone and the
                        // session aborted; otherwise the partial result is kept and the session
                        // ended.
                        compoundEdit.end();
                        if (awindow.getBookView().getViewEditor().handleEditException(mse)) {
                            compoundEdit.undo(); // undo the compound edit.
                            bookView.abortEdit();

                        } else {
                            bookView.endEdit();
                        }
                    } catch (Exception ex) {
                        // Any other exception ends the compound edit and aborts the session
                        // without undoing the inserts made so far.
                        compoundEdit.end();
                        bookView.abortEdit();

                    } finally {
                        book.setBatchMode(stored);
                    }

                } else {

                    CellSelection range = SelectionUtil.getSelection(sheet);
                    // Batch mode is on when the selection holds more than one range, for example
                    // two separate blocks of rows, and off for a single range.
                    if (range.getRangeCount() > 1) {
                        book.setBatchMode(true);
                    } else {
                        book.setBatchMode(false);
                    }
                    
                    InsertRowsEdit edit = 
                            new InsertRowsEdit(awindow, sheet);
                    // result stays null if insert returns false or throws first, so the undo below
                    // runs only when an edit was actually produced.
                    UndoableEdit result = null;
                    try {
                        // When insert returns false, nothing is posted but the edit session is
                        // still ended normally.
                        if (edit.insert(range)) {
                            // update the freeze panes
                            shiftFreezePane(sheet, range);
                            
                            result = edit.getUndoableEdit();
                            bookView.postEdit(result);
                        }
                        bookView.endEdit();

                    } catch (CellEditException mse) {

                        // If handleEditException returns true, the posted edit is undone and the
                        // session aborted; otherwise the session ends and keeps what was inserted.
                        if (awindow.getBookView().getViewEditor().handleEditException(mse)) {
                            if (result != null) {
                                result.undo();
                            }
                            bookView.abortEdit();
                        } else {
                            bookView.endEdit();
                        }
                    } catch (Exception ex) {
                        // Other exceptions abort the session without undoing anything.
                        bookView.abortEdit();
                    }

                    // This event fires whether or not the insert succeeded.
                    awindow.propertyChange(new FreeFormEvent
                                (this, "insertDelete", null, null));
                }

                // With freeze panes the whole view is revalidated, since the frozen row may have
                // moved; without them only the cell area is repainted.
                if (bookView.getActiveSheet().hasFreezePanes()) {
                    bookView.revalidate();
                    bookView.repaint();
                } else {
                    bookView.getViewEditor().repaint(); // repaint cells.
                }
            }
        }
    }


    /**
     * This method should be called whenever any row is added.
     */
    private void shiftFreezePane(BaseSheet sheet, CellSelection range) {
    	
        // For each range that starts above the frozen row, its full row count is added, and freeze
        // and split rows move down by the total. Example: freeze row 3 and ranges starting at row
        // 1 (2 rows) and row 5 (1 row) give numInserted 2, so both become 5. A range that starts
        // above the frozen row counts all of its rows, even those that extend past it.
        if (sheet.hasFreezePanes()) { // do nothing
            // if the freeze panes is not set.
            
            int numInserted = 0;
            int fRow = sheet.getFreezeRow();
            // A freeze row of 0 or less leaves nothing to shift.
            if (fRow > 0) {
                
                for (int i = 0; i < range.getRangeCount(); i++) {
                    CellRange row = range.getRange(i);
                    
                    int rowIdx = row.getFirstRow();
                    if (rowIdx < fRow) {   // count only rows above fRow.
                        numInserted += row.getRowCount();
                    }
                }
                
                if (numInserted > 0) {
                    // The split row is set to the same value so that it stays aligned with the
                    // freeze row.
                    sheet.setFreezeRow(fRow + numInserted);
                    sheet.setSplitRow(fRow + numInserted);
                }
            }
        }
    }

    // Icon path
    protected String getIconPath() {
        // Classpath resource path for the insert-row icon.
        return "com/tf/calc/view/images/calc_InsertRow.gif";
    }

    // The tip
    protected String getDescription() {
        return CalcResources.getString("ID_DESC_INSERT_ROW");
    }

    // The tip
    protected String getTooltip() {
        return CalcResources.getString("ID_POPUP_ITEM_ROW_COL_INSERT");
    }

    /**
     * The menu label
     */
    protected String getMenuText() {
        return CalcResources.getString("ID_MENU_ITEM_INSERT_ROW");
    }

    /**
     * The mnemonic character.
     */
    protected int getMnemonic() {
        // Takes the first character of the mnemonic string; an empty string would throw
        // StringIndexOutOfBoundsException.
        return CalcMnemonics.getString("ID_MNEMONIC_MENU_INSERT_ROW").charAt(0);
    }
}
