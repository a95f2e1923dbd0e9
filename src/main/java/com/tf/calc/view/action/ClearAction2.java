/*
 * Clears the contents of the selected cells and records the change for undo, either on the active
 * sheet or, in group mode, on every selected sheet. actionPerformed chooses the sheets, calls
 * clearCell for each one and posts the returned edits to the book view; in group mode they are
 * gathered under one compound edit. clearCell first runs the guards (edit lock, pivot tables,
 * partly covered merged cells). It then stores the old state, clears the cells and stores the new
 * state, so that undo and redo can restore either side. Outside group mode, an active text
 * component takes the key instead, through its delete-previous action.
 */
package com.tf.calc.view.action;

import com.tf.calc.ctrl.ClearCondition;
import com.tf.calc.ctrl.edit.EditLock;
import com.tf.calc.doc.Book;
import com.tf.calc.doc.MnemonicResources;
import com.tf.calc.doc.Sheet;
import com.tf.calc.doc.StringResources;
import com.tf.calc.doc.pivot.PivotTableList;
import com.tf.calc.doc.util.RangeUtil;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.SheetView;
import com.tf.calc.view.pivot.PivotTableChecker;
import com.tf.calc.view.undo.ColorUndoableEdit;
import com.tf.calc.view.undo.CompoundFormatEdit;
import com.tf.calc.view.undo.FilterUndoEdit;
import com.tf.calc.view.undo.PivotUndoListener;
import com.tf.calc.view.undo.RangeObjectsEdit;
import com.tf.calc.view.undo.ValidationUndoListener;
import com.tf.calc.view.util.ViewUtils;
import com.tf.common.i18n.LocaleManager;
import com.tf.cvcalc.base.CalcPropertyChangeEvent;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.ctrl.DocumentCondition;
import com.tf.cvcalc.ctrl.ProtectionCondition;
import com.tf.cvcalc.doc.ArrayFormulaRange;
import com.tf.cvcalc.doc.CellPosition;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.ValidationTable;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.CellEditCondition;
import com.tf.cvcalc.view.ui.ChartSheetCondition;
import com.tf.cvcalc.view.ui.ShapeCondition;
import com.tf.cvcalc.view.ui.ViewerCondition;

import java.awt.event.ActionEvent;
import java.util.List;
import java.util.Locale;

import javax.swing.Action;
import javax.swing.JOptionPane;
import javax.swing.text.JTextComponent;
import javax.swing.undo.UndoableEdit;
import javax.swing.undo.UndoableEditSupport;

public class ClearAction2 extends CalcAction {

    /**
     * The action ID
     */
    public static final String ACTION_ID = "edit/clear/clear";

    /**
     * Create an ClearAction2
     * 
     */
    public ClearAction2(ActionCondition[] reservedApps) {
        super(ACTION_ID, reservedApps);
    }

    /**
     * prepareEdit is followed by editSucceeded or editFailed on both clearing paths. Exceptions
     * raised while clearing are caught and reported through editFailed rather than propagated.
     */
    public void actionPerformed(ActionEvent e) {
        CalcWindow calcWnd = WindowManager.getActiveWindow();
        if (calcWnd == null) {
            return;
        }
        BookView bookView = calcWnd.getBookView();
        Book book = bookView.getBook();
        bookView.prepareEdit();
        if (book.isGroupMode()) {
            // The book's synchronized flag is forced on while the sheets are cleared, and the
            // finally block restores the saved value whatever happens.
            boolean bookSynchronizedField = book.isSynchronized();

            book.setSynchronized(true);
            CompoundFormatEdit compoundEdit = new CompoundFormatEdit(bookView, book.getSelectedSheets());
            // The compound edit is posted before anything is added to it, so undo holds one entry
            // for the whole group. The per-sheet edits are appended afterwards, and end() closes
            // the compound edit on both success and failure.
            bookView.postEdit(compoundEdit);

            try {
                // Walks every sheet index and filters on isSelected. A sheet whose clearCell
                // returns null, because a guard refused it, adds nothing.
                for (int i = 0; i < book.getSheetCount(); i++) {
                    if (book.getSheet(i).isSelected()) {
                        UndoableEdit rangeEdit = clearCell(e, book.getSheet(i), bookView.getUndoSupport());
                        if (rangeEdit != null)
                            compoundEdit.addEdit(rangeEdit);
                    }
                }

                compoundEdit.end();
                bookView.editSucceeded();
            } catch (Exception ex) {
                compoundEdit.end();
                bookView.editFailed();
            } finally {
                book.setSynchronized(bookSynchronizedField);
            }
        } else {
            JTextComponent editor=calcWnd.getActiveTextComponent();
            if (editor!=null){
        	// The event's source is retargeted to the editor before delegating. The early return
        	// then skips the property-change notifications, the repaint and the focus request
        	// below.
        	Action action=editor.getActionMap().get("delete-previous");
        	e.setSource((Object)editor);
        	action.actionPerformed(e);
        	return;
            }
            try {
                // A null edit, meaning a guard refused the clear, is not posted, but the edit is
                // still reported as succeeded.
                UndoableEdit rangeEdit = clearCell(e, book.getActiveSheet(), bookView.getUndoSupport());
                if (rangeEdit != null)
                    bookView.postEdit(rangeEdit);
                bookView.editSucceeded();
            } catch (Exception ex) {
                bookView.editFailed();
            }
        }
        
        // Both notifications use the active sheet's selected range, even after a group-mode clear
        // of several sheets.
        CalcPropertyChangeEvent cellDataEvent = new CalcPropertyChangeEvent(CellDataAction.class, "cellData", null, null);
        CalcPropertyChangeEvent cellContentEvent = new CalcPropertyChangeEvent(book.getActiveSheet(), "cellContent", null,
                book.getActiveSheet().getSelectedRange());
        calcWnd.propertyChange(cellDataEvent);
        calcWnd.propertyChange(cellContentEvent);
    
        bookView.repaint();
        bookView.requestFocus();
    }

    /**
     * Clear the selected range of a sheet
     * 
     * @param e - action event causing the clear action
     * @param s - sheet in which the range is located
     * @param undoSupport - support for undo
     * @return the undo action for the clear
     */
    private UndoableEdit clearCell(ActionEvent e, Sheet s, UndoableEditSupport undoSupport) {
        // Returns null whenever nothing was cleared, and callers treat null as no undo entry.
        CalcWindow calcWnd = WindowManager.getActiveWindow();
        ColorUndoableEdit edit = null;
        if (calcWnd == null)
            return null;

        if (calcWnd != null) {
            BookView bookView = calcWnd.getBookView();
            SheetView printView = bookView.getSheetView();
            
            CellRange selectedRange = s.getSelectedRange();
            
            // Check the edit lock of the active cell
            if (EditLock.isEnabled() && s.getCell(selectedRange.getActiveRow(), selectedRange.getActiveColumn()).isLocked()) {
				// In group mode every selected sheet reaches this check, but only the displayed
				// sheet shows the message; the other locked sheets are skipped silently.
				if (s.getSheetIndex() == bookView.getDisplayedSheet().getSheetIndex()) {
					// Show Alert dialog only in Edited cell's sheet
					ViewUtils.showEditLockedMessage(bookView.getBook());
				}
            	
				return null;
			}
            
            // Check pivot table
            if (!PivotTableChecker.checkRange(selectedRange, s)) {
                return null;
            }

			// Check If the selected range partial intersects with a merged cells range.
			if (isPartialMergeIntersect(s, calcWnd.getActiveSheet().getSelectedRange())) {
				return null;
			}

			// beforeClear runs before storeOldState, so its changes are already part of the state
			// that undo restores.
			RangeUtil.beforeClear(s, selectedRange);

            // The edit spans every range of a multi-range selection and bundles the sub-edits
            // added below.
            edit = new ColorUndoableEdit("Clear", printView, s, s.getSelectedRange().getRanges());
            
			List plist = s.getRangeObjects().collect(selectedRange);
            
            if (plist != null && plist.size() > 0)
                edit.addEdit(new RangeObjectsEdit(s, plist, false));
            
            ValidationTable preListeners = s.getValidations();
            // The validation and pivot listeners are attached only for the duration of the clear,
            // so that changes these tables report during clearing reach undoSupport. Both are
            // detached after storeNewState.
            ValidationUndoListener undoValidation = new ValidationUndoListener(preListeners, undoSupport);

            preListeners.addListener(undoValidation);
            
            PivotTableList pivotListeners = s.getPivotTables();
            PivotUndoListener undoPivot = new PivotUndoListener(s, undoSupport);
            pivotListeners.addListener(undoPivot);
            
            // clear advanced filter
			FilterUndoEdit eda = FilterAction.INSTANCE.clearFilter(calcWnd, bookView.getBook(), s, s.getSelectedRange());
			if (eda != null) {
				edit.addEdit(eda);
			}
            
            // Order matters here. The old state is stored before clearSelectionContents and
            // clearCells, then the edit is ended and the view refreshed, and only then is the new
            // state stored, so redo sees the cleared cells.
            edit.storeOldState();
            s.clearSelectionContents();
			s.clearCells(s.getSelectedRange());
            edit.end();
            printView.refresh();
            edit.storeNewState();
            
            preListeners.removeListener(undoValidation);
            pivotListeners.removeListener(undoPivot);
            
            // clear hyperlink
            ClearHyperlinkAction.INSTANCE.actionPerformed(e);
            
        }
        return edit;
    }

    /**
     * Checks if the specified range is intersected to a merged cells range and
     * show error message if the intersection is partial.
     * 
     * @param s
     * @param range
     * @return true if shown a error message.
     */
	public static final boolean isPartialMergeIntersect(Sheet s, CellRange range) {
		// A non-null result means some merged area is only partly covered by range; full overlap
		// and no overlap both pass. The warning is shown here, so callers only need to abort.
		if (s.getMergeUtil().findPartialIntersection(range) != null) {
			// show error message
            ViewUtils.showMessage("ID_MSG_CANNOT_PASTE_TO_PARTIALLY_INTERSECTED_MERGE_CELLS_RANGE", JOptionPane.WARNING_MESSAGE);
			return true;
		}
		return false;
	}
	
    /**
     * Checks each position of range in order and stops at the first whose array-formula range id
     * differs from the id of its main range for that point, showing a warning and returning true.
     * An empty range returns false.
     */
    public static final boolean isPartOfArray(Sheet s, CellRange range) {
        for (int i = 0; i < range.getPositionCount(); i++) {
            CellPosition point = range.getPosition(i);

            ArrayFormulaRange da = s.getArrayFormulas().getRange(point);

            if (da.getId() != da.getMainRange(point).getId()) {
                // show error message
                ViewUtils.showMessage("ID_MSG_CANNOT_MODIFY_PART_OF_ARRAY", JOptionPane.WARNING_MESSAGE);
                return true;
            }
        }
        return false;
    }
    
    /**
     * The singleton instance of this action.
     */
    public static final ClearAction2 INSTANCE = new ClearAction2(new ActionCondition[] {DocumentCondition.INSTANCE, ViewerCondition.INSTANCE,
            ClearCondition.INSTANCE, ShapeCondition.INSTANCE, ChartSheetCondition.INSTANCE, ProtectionCondition.INSTANCE, CellEditCondition.INSTANCE});

    protected String getIconPath() {
        // Only the exact Korea locale gets the Korean icon; every other locale uses the default
        // image.
        if (LocaleManager.getLocale().equals(Locale.KOREA)) {
            return "com/tf/calc/view/images/calc_ClearAll_18_kr.png";
        } else {
            return "com/tf/calc/view/images/calc_ClearAll_18.png";
        }
    }

    protected String getDescription() {
        return StringResources.get("ID_DESC_CLEAR_ALL");
    }

    protected String getTooltip() {
        return StringResources.get("ID_TOOLTIPS_CLEAR_ALL");
    }

    protected String getMenuText() {
        return StringResources.get("ID_MENU_ITEM_CLEAR_ALL");
    }

    protected int getMnemonic() {
        // Only the first character of the mnemonic resource is used.
        return MnemonicResources.get("ID_MNEMONIC_MENU_EDIT_CLEAR_ALL").charAt(0);
    }
}
