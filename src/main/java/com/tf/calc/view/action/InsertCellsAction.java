/*
 * Runs the Insert Cells command, choosing among several paths by what the clipboard holds. With no
 * cell content on the clipboard, it opens the insert dialog. With cell content of several ranges,
 * it clears the clipboard and hands off to the insert-all, column or row action, or opens the
 * dialog. With one copied range, it shifts cells or lines at the current selection, or moves the
 * copied block by rows or columns, through CellShiftEditor on the active sheet or on every
 * selected grouped sheet. Each path wraps its work in a begin/end edit session with an undoable
 * edit, and otherwise falls back to the dialog in copied mode.
 */
package com.tf.calc.view.action;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.undo.UndoableEdit;

import com.tf.calc.ctrl.SheetProtectedState;
import com.tf.calc.doc.Book;
import com.tf.calc.doc.LabelResources;
import com.tf.calc.doc.MnemonicResources;
import com.tf.calc.doc.Sheet;
import com.tf.calc.doc.exception.EditException;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.SelectionSync;
import com.tf.calc.view.SheetPanel;
import com.tf.calc.view.dlg.InsertCellsDialog;
import com.tf.calc.view.edit.CellShiftEditor;
import com.tf.calc.view.edit.CopiedCells;
import com.tf.calc.view.ui.FilterState;
import com.tf.calc.view.ui.PivotSelectedState;
import com.tf.calc.view.undo.GroupSheetEdit;
import com.tf.calc.view.util.DialogUtils;
import com.tf.cvcalc.base.CalcPropertyChangeEvent;
import com.tf.cvcalc.ctrl.ActionState;
import com.tf.cvcalc.ctrl.NoDocumentState;
import com.tf.cvcalc.ctrl.SharedBookState;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.Selection;
import com.tf.cvcalc.doc.Workbook;
import com.tf.cvcalc.view.SpreadsheetWindow;
import com.tf.cvcalc.view.WindowRegistry;
import com.tf.cvcalc.view.edit.CellClipboardContent;
import com.tf.cvcalc.view.edit.ClipboardContent;
import com.tf.cvcalc.view.ui.CellEditingState;
import com.tf.cvcalc.view.ui.ChartSelectedState;
import com.tf.cvcalc.view.ui.GroupModeState;
import com.tf.cvcalc.view.ui.MultiRangeState;
import com.tf.cvcalc.view.ui.ObjectSelectedState;
import com.tf.cvcalc.view.ui.ReadOnlyState;
import com.tf.cvcalc.view.ui.SelectionState;

/**
 * Action to insert a range of cells either shifting the cells down or to the
 * right.
 *
 */
public class InsertCellsAction extends CalcActionBase {
    /**
     * Identifier handed to CalcActionBase when the shared instance is built.
     */
    public static final String ACTION_ID = "insert/cells";
    /**
     * Shared instance; the listed states go to the base class with the action id.
     */
    public static final InsertCellsAction INSTANCE = new InsertCellsAction(new ActionState[] {
            NoDocumentState.STATE, CellEditingState.STATE
            , SheetProtectedState.STATE, ObjectSelectedState.STATE
            , ChartSelectedState.STATE, ReadOnlyState.STATE
            , PivotSelectedState.STATE, MultiRangeState.STATE
            , GroupModeState.STATE, SharedBookState.STATE,
            FilterState.STATE
            });

    /**
     * Flag changed only through setActive, which fires a "DialogInvoker" property change when the
     * value flips.
     */
    private boolean active = false;

    /**
     * Protected, so callers use INSTANCE rather than building their own copies.
     */
    protected InsertCellsAction(ActionState[] controllerList) {
        super(ACTION_ID, controllerList);
    }

    /**
     * Each path below ends in a return, so only one of them (dialog, delegation, shift, move or
     * copied-mode dialog) runs per call.
     */
    public void actionPerformed(ActionEvent e) {
        // check window
        SpreadsheetWindow window = WindowRegistry.getActiveWindow();
        // Without an active window there is no sheet to work on, so the action does nothing.
        if (window == null)
            return;

        // A null or non-cell clipboard also fails the instanceof test and leads to the plain
        // insert dialog.
        ClipboardContent action = ClipboardSupport.getContents();
        if (!(action instanceof CellClipboardContent)) {
            JDialog dialog = new InsertCellsDialog(
                    (CalcWindow) window, true, InsertCellsDialog.MODE_INSERT);
            dialog.pack();
            dialog.setLocationRelativeTo((Component) window);
            // The book view is repainted before the dialog is shown, so the sheet is drawn fresh
            // behind it.
            window.getBookView().repaint();
            dialog.setVisible(true);
            return;
        }

        // get selection
        CopiedCells selection = (CopiedCells) ((CellClipboardContent) action).getData();

        // Several copied ranges cannot be inserted as one block, so the clipboard is dropped. The
        // selection is tested for all, then column, then row, and the first match wins, so a full
        // selection goes to InsertAllAction even if it would also pass the later tests.
        if (selection.getRanges().length != 1) {
            ClipboardSupport.clear();
            BookView view = window.getBookView();
            Selection selectionModel = view.getSheet().getSelection();
            Workbook book = view.getBook();
            if (selectionModel.isAllSelected(book)) {
                InsertAllAction.INSTANCE.actionPerformed(e);
            } else if (selectionModel.isColumnSelection(book)) {
                InsertColumnAction.INSTANCE.actionPerformed(e);
            } else if (selectionModel.isRowSelection(book)) {
                InsertRowsAction.INSTANCE.actionPerformed(e);
            } else {
                JDialog dialog = new InsertCellsDialog(
                        (CalcWindow) window, true, InsertCellsDialog.MODE_INSERT);
                dialog.pack();
                dialog.setLocationRelativeTo((Component) window);
                window.getBookView().repaint();
                dialog.setVisible(true);
            }
            return;
        }

        // The length test above guarantees exactly one copied range here.
        CellRange sourceRange =
            selection.getRanges()[0];
        // src is the live selection of the active sheet; its active range gives the top-left
        // anchor that the checks below compare with the source.
        Selection src = window.getBookView().getSheet().getSelection();
        CellRange targetRange = src
                .getActiveRange();

        // copy current cell or copy whole row or column
        if (selection.getCopyType() != 8) {
            boolean dialogIsVisible = false;
            if (selection.getCopyType() == 1) {
                if (targetRange.getStartRow() != 0 || targetRange.getStartColumn() != 0)
                    dialogIsVisible = true;
            } else if (selection.getCopyType() == 3) {
                if (targetRange.getStartColumn() != 0)
                    dialogIsVisible = true;
            } else if (selection.getCopyType() == 5) {
                 if (targetRange.getStartRow() != 0)
                    dialogIsVisible = true;
            }
            if (dialogIsVisible) {
                // show message dialogue
                DialogUtils.showMessage("ID_MSG_CANNOT_PASTE_ON_INVALID_SELECTION", JOptionPane.WARNING_MESSAGE);
                return;
            }

            // Runs with the copied source range before the edit session opens.
            applyFillSize(window.getBookView().getSheet(), sourceRange);

            // modify contents.
            BookView bookView = window.getBookView();
            Sheet sheet = bookView.getSheet();
            Book book = bookView.getBook();
            UndoableEdit edit = null;
            // Once the session is opened, every branch below must close it with endEdit or
            // cancelEdit.
            bookView.beginEdit();
            // With grouped sheets, every selected sheet gets the same insert. A GroupSheetEdit is
            // posted first and then collects one child edit per sheet.
            if (book.hasGroupedSheets()) {
                boolean oldGroupEditing = book.isGroupEditing();
                // The old flag is kept in oldGroupEditing and restored in the finally block,
                // whatever the outcome.
                book.setGroupEditing(true);
                GroupSheetEdit undo = new GroupSheetEdit(bookView, book.getActiveSheetIndex());
                bookView.postEdit(undo);
                try {
                    CellShiftEditor editor = null;
                    for (int i = 0; i < book.getSheetCount(); i++) {
                        Sheet s = book.getSheetAt(i);
                        if (s.isSelected()) {
                            // Only the active sheet's editor gets the copied selection; the other
                            // selected sheets get an editor built without it.
                            if (i == book.getActiveSheetIndex())
                                editor = new CellShiftEditor(window, s, selection);
                            else
                                editor = new CellShiftEditor(window, s);

                            // Copy types 1 and 3 insert whole lines at src; all other types insert
                            // cells at src.
                            if (selection.getCopyType() == 1
                                    || selection.getCopyType() == 3) {
                                editor.insertLines(src);
                            } else
                                editor.insertCells(src);

                            {
                                // The "insertDelete" event is fired once for each sheet edited,
                                // not once per action.
                                undo.addEdit(editor.getEdit());
                                CalcPropertyChangeEvent evt = new CalcPropertyChangeEvent(this, "insertDelete", null, null);
                                window.propertyChange(evt);
                            }
                        }
                    }
                    // The group edit is ended before the session is closed, in the success path
                    // and in both catch paths.
                    undo.end();
                    bookView.endEdit();
                } catch (EditException uoe) {
                    undo.end();
                    SheetPanel errorPool = (SheetPanel) window.getBookView().getSheetPanel();
                    // If the panel handles the exception, undo() rolls back the sheets already
                    // changed and the session is cancelled. Otherwise the partial result is kept
                    // and the session ended.
                    if (errorPool.handleEditException(uoe)) {
                        // clear edit
                        undo.undo();
                        bookView.cancelEdit();
                    } else {
                        bookView.endEdit();
                    }
                } catch (Exception e2) {
                    // Any other failure cancels the session without undoing the sheets already
                    // edited.
                    undo.end();
                    bookView.cancelEdit();
                } finally {
                    book.setGroupEditing(oldGroupEditing);
                }
            } else {
                // Group editing is forced off, so only the active sheet is shifted.
                book.setGroupEditing(false);
                CellShiftEditor editor = new CellShiftEditor(window, sheet, selection);

                try {
                    if (selection.getCopyType() == 1
                            || selection.getCopyType() == 3) {
                        editor.insertLines(src);
                    } else
                        editor.insertCells(src);

                    // edit is set only after the insert succeeds, so if the insert throws, the
                    // catch below finds it null and cancels the session.
                    edit = editor.getEdit();
                    bookView.postEdit(edit);
                    bookView.endEdit();
                } catch (EditException uoe) {
                    SheetPanel errorPool = (SheetPanel) window.getBookView().getSheetPanel();
                    if (errorPool.handleEditException(uoe)) {
                        if (edit != null) {
                            edit.undo(); // clear edit
                        } else {
                            bookView.cancelEdit(); // end edit session
                        }
                    } else {
                        bookView.endEdit(); // end edit session
                    }
                } catch (Exception e2) {
                    bookView.cancelEdit();
                }
                // Unlike the grouped branch, the event fires once, after the try, whatever the
                // outcome.
                CalcPropertyChangeEvent evt = new CalcPropertyChangeEvent(this, "insertDelete", null, null);
                window.propertyChange(evt);
            }

            // Frozen panes need the whole book view revalidated; otherwise repainting the sheet
            // panel is enough.
            if (bookView.getSheet().hasFrozenPanes()) {
                bookView.revalidate(); // in case the freezing is enabled.
                bookView.repaint();
            } else {
                bookView.getSheetPanel().repaint();
            }
            return;
        }

        // Only copy type 8 reaches this point, and it is handled as a move or a copied-mode
        // insert.
        applyFillSize(window.getBookView().getSheet(), sourceRange);

        // check the validness of the range for the cut action.
        if (selection.getTransferMode() == 1 && selection.getSheet() == window.getBookView().getSheet()) {
            if (selection.getTransferMode() == 1) {
                if (src.getRangeCount() > 1) {
                    // show message dialogue
                    DialogUtils.showMessage("ID_MSG_SELECTION_CUT_FAILED", JOptionPane.WARNING_MESSAGE);
                    return;
                }
                if (targetRange.getStartRow() == sourceRange
                        .getStartRow()
                        && targetRange.getStartColumn() == sourceRange.getStartColumn()) {
                    // show message dialogue
                    DialogUtils.showMessage("ID_MSG_SELECTION_NOT_VALID", JOptionPane.WARNING_MESSAGE);
                    return;
                }
            }

            // A result of 1 (rows match) moves by rows, 2 (columns match) moves by columns, and 0
            // skips the move and falls through to the copied-mode dialog.
            int cs = classifyRange(sourceRange, targetRange);
            if (cs > 0) {
                BookView bookView = window.getBookView();
                Sheet sheet = bookView.getSheet();
                Book book = bookView.getBook();
                UndoableEdit edit = null;
                bookView.beginEdit();
                if (book.hasGroupedSheets()) {
                    boolean oldGroupEditing = book.isGroupEditing();
                    book.setGroupEditing(true);
                    GroupSheetEdit undo = new GroupSheetEdit(bookView, book.getActiveSheetIndex());
                    bookView.postEdit(undo);

                    try {
                        CellShiftEditor editor = null;
                        for (int i = 0; i < book.getSheetCount(); i++) {
                            Sheet s = book.getSheetAt(i);
                            if (s.isSelected()) {
                                if (i == book.getActiveSheetIndex())
                                    editor = new CellShiftEditor(window, s, selection);
                                else
                                    editor = new CellShiftEditor(window, s);
                                // A false result from the move means nothing was pasted on that
                                // sheet, so no child edit is added and no event is fired for it.
                                boolean paste = true;
                                if (cs == 1)
                                    paste = editor.moveByRows(src);
                                else
                                    paste = editor.moveByColumns(src);

                                if (paste) {
                                    undo.addEdit(editor.getEdit());
                                    CalcPropertyChangeEvent evt = new CalcPropertyChangeEvent(this, "insertDelete", null, null);
                                    // Transfer mode 0 tags the event with the "fromPaste"
                                    // propagation id; other modes fire it untagged.
                                    if (selection.getTransferMode() == 0)
                                        evt.setPropagationId("fromPaste");
                                    window.propertyChange(evt);
                                }
                            }
                        }
                        undo.end();
                        bookView.endEdit();
                    } catch (EditException uoe) {
                        undo.end();
                        SheetPanel errorPool = (SheetPanel) window.getBookView().getSheetPanel();
                        if (errorPool.handleEditException(uoe)) {
                            // clear edit
                            undo.undo();
                            bookView.cancelEdit();
                        } else {
                            bookView.endEdit();
                        }
                    } catch (Exception e2) {
                        undo.end();
                        bookView.cancelEdit();
                    } finally {
                        book.setGroupEditing(oldGroupEditing);
                    }
                    // Returns straight away, so the grouped move does not reach the frozen-pane
                    // repaint below.
                    return;
                } else {
                    book.setGroupEditing(false);
                    CellShiftEditor editor = new CellShiftEditor(window, sheet, selection);
                    try {
                        boolean paste = true;
                        if (cs == 1)
                            paste = editor.moveByRows(src);
                        else
                            paste = editor.moveByColumns(src);

                        // With nothing pasted, the session is cancelled, and no edit is posted and
                        // no event fired.
                        if (paste) {
                            edit = editor.getEdit();
                            bookView.postEdit(edit);
                            bookView.endEdit(); // end edit session
                            CalcPropertyChangeEvent evt = new CalcPropertyChangeEvent(this, "insertDelete", null, null);
                            if (selection.getTransferMode() == 0)
                                evt.setPropagationId("fromPaste");
                            window.propertyChange(evt);
                        } else {
                            bookView.cancelEdit(); // end edit session
                        }
                    } catch (EditException uoe) {
                        SheetPanel errorPool = (SheetPanel) window.getBookView().getSheetPanel();
                        if (errorPool.handleEditException(uoe)) {
                            if (edit != null) {
                                edit.undo(); // clear edit
                            } else {
                                bookView.cancelEdit(); // end edit session
                            }
                        } else {
                            bookView.endEdit(); // end edit session
                        }
                    } catch (Exception e2) {
                        bookView.cancelEdit();
                    }
                }

                if (bookView.getSheet().hasFrozenPanes()) {
                    bookView.revalidate(); // in case the freezing is enabled.
                    bookView.repaint();
                } else {
                    bookView.getSheetPanel().repaint();
                }

                return;
            }
        }

        // Reached for copy type 8 when the cut-on-same-sheet move does not apply, or when neither
        // rows nor columns match; the dialog gets the copied selection.
        JDialog dialog = new InsertCellsDialog(
                (CalcWindow) window, true, InsertCellsDialog.MODE_INSERT_COPIED, selection);
        dialog.pack();
        dialog.setLocationRelativeTo((Component) window);
        window.getBookView().repaint();
        dialog.setVisible(true);
        return;
    }

    /**
     * Rows are tested first, so a source matching both rows and columns gives 1.
     */
    private int classifyRange(CellRange sourceRange, CellRange targetRange) {
        if (sourceRange.matchesRows(targetRange)) {
            return 1;
        } else if (sourceRange.matchesColumns(targetRange)){
            return 2;
        }
        return 0;
    }

    /**
     * No icon is used for this action.
     */
    protected String getIconPath() {
        return null;
    }

    protected String getDescription() {
        return LabelResources.get("ID_DESC_INSERT_CELL");
    }

    protected String getTooltip() {
        return LabelResources.get("ID_POPUP_ITEM_INSERT");
    }

    protected String getMenuLabel() {
        return LabelResources.get("ID_MENU_ITEM_CELL");
    }

    protected int getMnemonic() {
        // charAt(0) takes the first character of the resource string and throws if the string is
        // empty.
        return MnemonicResources.get("ID_MNEMONIC_MENU_INSERT_CELL").charAt(0);
    }

    protected int getPopupMnemonic() {
        return MnemonicResources.get("ID_MNEMONIC_POPMENU_INSERTCELL").charAt(0);
    }

    /**
     * After the base handling, a selection-state change pushes the active sheet's selection of the
     * active window's book into SelectionSync.DEFAULT.
     */
    @Override
    public void onStateChanged(ActionState controller) {
        super.onStateChanged(controller);
        if(controller == SelectionState.STATE) {

            // check window
            SpreadsheetWindow window = WindowRegistry.getActiveWindow();
            if (window == null)
                return;

            Workbook book = window.getBook();
            SelectionSync.DEFAULT.update(book, book.getActiveSheet().getSelection());
        }
    }

    /**
     * The event fires only when the value really changes, with the old and new values boxed as
     * Boolean.
     */
    public void setActive(boolean isActive) {
        boolean oldActive = active;
        active = isActive;
        if (oldActive != isActive) {
            firePropertyChange("DialogInvoker", oldActive ? Boolean.TRUE : Boolean.FALSE, isActive ? Boolean.TRUE : Boolean.FALSE);
        }
    }

    public boolean isActive() {
        return active;
    }
}
