/*
 * Hides the selected columns as an undoable edit. actionPerformed commits any cell entry, then
 * either hides columns on every selected sheet of a grouped selection, collecting each sheet's
 * edit into one compound edit, or hides them on the active sheet alone and posts that single edit.
 * buildHideUndoableEdit does the hiding: it snapshots the sheet, marks the columns hidden,
 * snapshots again and returns the edit. Afterwards a hiddenAttributeChanged event is sent to the
 * window, and the view is revalidated if needed and repainted.
 */
package com.tf.calc.view.action;

import com.tf.calc.ctrl.ColumnCondition;
import com.tf.calc.doc.CalcBook;
import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.Sheet;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.ui.NoModalCondition;
import com.tf.calc.view.undo.CompoundFormatEdit;
import com.tf.calc.view.undo.HideRowColumnEdit;
import com.tf.cvcalc.base.CalcPropertyChangeEvent;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.ctrl.BookOpenCondition;
import com.tf.cvcalc.ctrl.WritableBookCondition;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.Selection;
import com.tf.cvcalc.doc.SheetModel;
import com.tf.cvcalc.view.ViewHelper;
import com.tf.cvcalc.view.WindowRegistry;
import com.tf.cvcalc.view.ui.ActiveViewCondition;
import com.tf.cvcalc.view.ui.CalcUIAction;
import com.tf.cvcalc.view.ui.NormalViewCondition;
import com.tf.cvcalc.view.ui.NotEditingCondition;
import com.tf.cvcalc.view.ui.SelectionCondition;
import com.tf.cvcalc.view.ui.UnprotectedCondition;
import com.tf.cvcalc.view.ui.WorksheetCondition;

import java.awt.event.ActionEvent;

import javax.swing.undo.UndoableEdit;

public class HideColumnAction extends CalcUIAction {

	public static final String HIDE_COLUMN_ID = "format/column/hide";

	public static final HideColumnAction INSTANCE = new HideColumnAction(new ActionCondition[] {
			BookOpenCondition.INSTANCE, ActiveViewCondition.INSTANCE, ColumnCondition.INSTANCE,
			SelectionCondition.INSTANCE, NotEditingCondition.INSTANCE,
			WorksheetCondition.INSTANCE, NoModalCondition.INSTANCE, NormalViewCondition.INSTANCE,
			UnprotectedCondition.INSTANCE, WritableBookCondition.INSTANCE });

	public HideColumnAction(ActionCondition[] actions) {
		super(HIDE_COLUMN_ID, actions);
	}

	/**
	 * Hides the selected columns.
	 */
	public void actionPerformed(ActionEvent e) {
		// Get a current Calc window.
		CalcWindow activeWindow = WindowRegistry.getActiveWindow();
		if (activeWindow == null)
			return;

		BookView calcView = activeWindow.getBookView();
		CalcBook book = (CalcBook) calcView.getBook();

		// Any in-progress cell entry is committed before columns change.
		calcView.commitEdit();

		if (book.isGroupSelected()) {
			// The previous lock flag is saved here and restored in the finally block, so the lock
			// is held only while the group is processed, even when an exception is thrown.
			boolean isKongLocked = book.isKongLocked();
			book.setKongLocked(true);

			CompoundFormatEdit compoundFormatEdit = new CompoundFormatEdit(calcView,
					book.getSelectedSheetIndex());
			// The compound edit is posted before any child edit is added; end() closes it on both
			// the success and the failure path.
			calcView.postEdit(compoundFormatEdit);

			try {
				// Hide the columns on every selected sheet.
				for (int i = 0; i < book.getSheetCount(); i++) {
					if (book.getSheet(i).isSelected()) {
						// A null selection makes each selected sheet use the active sheet's
						// selection, so the same columns are hidden on every grouped sheet.
						UndoableEdit edit = buildHideUndoableEdit(null, (Sheet) book.getSheet(i));
						// A null edit only comes back when no window is active, and it is skipped.
						if (edit != null) {
							compoundFormatEdit.addEdit(edit);
						}
					}
				}

				compoundFormatEdit.end();

				// Post process.
				calcView.updateAfterEdit();

			} catch (Exception exe) {
				compoundFormatEdit.end();
				// Any exception goes to the view's failure handling; the compound edit has already
				// been ended.
				calcView.handleEditFailure();
			} finally {
				book.setKongLocked(isKongLocked);
			}
		} else {
			try {
				UndoableEdit edit = buildHideUndoableEdit(null, (Sheet) book.getActiveSheet());
				if (edit != null) {
					calcView.postEdit(edit);
				}

				// Post process.
				calcView.updateAfterEdit();

			} catch (Exception exe) {
				calcView.handleEditFailure();
			}
		}

		Sheet sheet = calcView.getBook().getActiveSheet();
		// The event carries the active sheet's selection, read after the edits, as its new value,
		// whichever path ran.
		activeWindow.propertyChange(new CalcPropertyChangeEvent(this,
				"hiddenAttributeChanged", null, sheet.getSelection()));

		if (sheet.needsRevalidation()) {
			calcView.revalidate();
		}
		calcView.repaint();
	}

	/**
	 * Returns an edit that hides the columns of a selection on the given
	 * sheet. The selection of the active sheet is used when no selection is
	 * given.
	 * 
	 * @return the undoable edit, or null if there is no active window
	 */
	public UndoableEdit buildHideUndoableEdit(Selection forceSelection, Sheet forceSheet) {
		// Get current Calc window.
		CalcWindow activeWindow = WindowRegistry.getActiveWindow();
		// Returns null without touching the sheet when no window is active.
		if (activeWindow == null)
			return null;

		// Get current BookView.
		BookView calcView = activeWindow.getBookView();

		// Get the active Sheet.
		Sheet activeSheet = activeWindow.getActiveSheet();

		// A null forceSelection falls back to the active sheet's selection; forceSheet must not be
		// null, since it is dereferenced below.
		Selection fixSel = null;
		if (forceSelection == null) {
			fixSel = activeSheet.getSelection();
		} else {
			fixSel = forceSelection;
		}

		HideRowColumnEdit edit = new HideRowColumnEdit(calcView.getEditContext(), forceSheet,
				fixSel, fixSel.toSheetSelection((SheetModel) forceSheet), fixSel.getActiveIndex());
		// The before snapshot must be taken before any column is hidden and the after snapshot
		// after the last one, so that undo and redo restore the two states.
		edit.storeBeforeState();

		// hide columns here.
		forceSheet.getColumnHeader().setSelectionHidden(fixSel, true);
		for (int i = 0; i < fixSel.getRangeCount(); i++) {
			CellRange fixSelRange = fixSel.getRange(i);
			ViewHelper.setRangeHidden(forceSheet, fixSelRange, true);

			int index = -1;
			// Each range also marks one header column hidden: its last column when the active
			// sheet is right-to-left, otherwise its first. For a range over columns 2 to 5, this
			// is 5 or 2.
			if (activeSheet.isRightToLeft()) {
				index = fixSelRange.getLastColumn();
			} else {
				index = fixSelRange.getFirstColumn();
			}
			forceSheet.getColumnHeader().setColumnHidden(index, true);
		}

		// record the state after hiding
		edit.storeAfterState();

		if (forceSheet.needsRevalidation()) {
			calcView.revalidate();
		}

		return edit;
	}

	/**
	 * Returns the small icon location.
	 */
	protected String getSmallIcon() {
		return null;
	}

	/**
	 * Returns the description.
	 */
	protected String getDescription() {
		return CalcStrings.getString("ID_DESC_HIDE_COL");
	}

	/**
	 * Returns the tooltip text.
	 */
	protected String getToolTipText() {
		return CalcStrings.getString("ID_POPUP_ITEM_ROW_COL_HIDE");
	}

	/**
	 * Returns the menu item name.
	 */
	protected String getName() {
		return CalcStrings.getString("ID_MENU_ITEM_COL_HIDE");
	}

	/**
	 * Returns the mnemonic value.
	 */
	protected int getMnemonic() {
		return CalcMnemonics.getString("ID_MNEMONIC_MENU_FORMAT_COL_HIDE").charAt(0);
	}
}
