/*
 * Deletes the selected rows or columns in the active window and records the change for undo
 * through the book view. In group mode it runs a RowColDeleteCommand on every selected sheet and
 * gathers their undo edits into one CompoundFormatEdit; otherwise it deletes on the current sheet
 * only. After each delete, adjustForHiddenColumns shifts the frozen rows and top visible row by
 * the number of selected rows that lie above the hidden start row. The view is revalidated and
 * repainted when the selection changed or the sheet has hidden rows, and only repainted otherwise.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import com.tf.calc.ctrl.RowColSelectionType;
import com.tf.calc.doc.Book;
import com.tf.calc.doc.MnemonicResources;
import com.tf.calc.doc.Sheet;
import com.tf.calc.doc.StringResources;
import com.tf.calc.doc.exception.CalcOperationException;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.ExceptionHandler;
import com.tf.calc.view.edit.RowColDeleteCommand;
import com.tf.calc.view.undo.CompoundFormatEdit;
import com.tf.calc.view.undo.RowColUndoEdit;
import com.tf.calc.view.util.CalcViewUtil;
import com.tf.cvcalc.base.CalcPropertyChangeEvent;
import com.tf.cvcalc.ctrl.AvailabilityType;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.CellSelection;
import com.tf.cvcalc.view.ViewManager;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.CellSelectionType;
import com.tf.cvcalc.view.ui.DocumentOpenType;

public class DeleteRowColAction extends CalcAction {

	/**
	 *The action name 
	 */
	public static final String ACTION_NAME = "DeleteColAction";    

	public static final DeleteRowColAction INSTANCE = new DeleteRowColAction(new AvailabilityType[] {
		DocumentOpenType.INSTANCE, RowColSelectionType.INSTANCE, CellSelectionType.INSTANCE });

	private DeleteRowColAction(AvailabilityType[] availableTypes) {
		super("DeleteColAction", availableTypes);
	}

	/**
	 *This method deletes the selected rows or columns
	 */
	public void actionPerformed(ActionEvent evt) {
		CalcWindow comp = ViewManager.getActiveWindow();

		// flag to indicate if selection has changed after deleting
		boolean isChanged = false;

		if (comp != null) {
			BookView bookview = comp.getBookView();

			Sheet currentSheet = bookview.getCurrentSheet();
			Book book = bookview.getBook(); 
			// Ends any cell edit in progress before rows or columns are removed beneath it.
			bookview.stopCellEditing();

			if (book.isGroupMode()) {

				// The previous group-editing flag is saved here and put back in the finally block,
				// whichever path the deletion takes.
				boolean oldGroupEditing = book.isGroupEditing();
				book.setGroupEditing(true);

				// One compound edit is posted before the loop, and each sheet's row/column undo
				// edit is added to it, so a single undo reverts the deletion on every selected
				// sheet.
				CompoundFormatEdit undoableEdit = new CompoundFormatEdit(bookview, book.getUndoContext());
				bookview.beginEdit();
				bookview.postEdit(undoableEdit);

				try {
					for (int i = 0; i < book.getSheetCount(); i++) {

						Sheet sheet = (book.getSheet(i));
						if (sheet.isSelected()) {
							RowColDeleteCommand rac = new RowColDeleteCommand(comp, sheet);
							rac.execute();
							
							adjustForHiddenColumns(sheet, sheet.getSelection());
							
							undoableEdit.addEdit(rac.getUndoEdit());
							
							comp.propertyChange(new CalcPropertyChangeEvent(this, "insertDelete", null, null));
							// The selection is adjusted only for the active sheet, and its result
							// decides the revalidation at the end.
							if (book.getActiveSheet().equals(sheet)) {
								isChanged = CalcViewUtil.adjustSelection(sheet, false);
							}
						}
					}

					undoableEdit.end();
					bookview.endEdit();
					bookview.validateView();
					
				} catch (CalcOperationException fe) {

					undoableEdit.end();
					ExceptionHandler handler = (ExceptionHandler) comp.getBookView().getExceptionHandler();

					// When the handler returns true, the partly built compound edit is undone and
					// the edit is cancelled; otherwise the sheets already changed stay changed and
					// the view is validated.
					if (handler.handle(fe)) {

						undoableEdit.undo();
						bookview.cancelEdit();

					} else {
						bookview.endEdit();
						bookview.validateView();
					}

				} catch(Exception e) {
					undoableEdit.end();
					bookview.endEdit();
					bookview.refreshView();
				} finally {
					book.setGroupEditing(oldGroupEditing);
				}

			} else {

				book.setGroupEditing(false);
				// Unlike group mode, the selection here is adjusted before the deletion runs.
				if (CalcViewUtil.adjustSelection(currentSheet, false)) {
					isChanged = true;
				}

				RowColDeleteCommand rac = new RowColDeleteCommand(comp, currentSheet);
				// Stays null if execute throws, so a handled CalcOperationException from execute
				// has nothing to undo.
				RowColUndoEdit ed = null;
				try {
					rac.execute();

					adjustForHiddenColumns(currentSheet, currentSheet.getSelection());

					ed = rac.getUndoEdit();

					bookview.postEdit(ed);
					bookview.validateView();
				} catch (CalcOperationException fe) {
					ExceptionHandler handler = (ExceptionHandler) comp.getBookView().getExceptionHandler();
					if (handler.handle(fe)) {
						if (ed != null) {
							ed.undo();
						}
					} else {
						bookview.validateView();
					}

				} catch(Exception e) {
					bookview.refreshView();
				}

				// Fired whether the deletion succeeded or failed.
				comp.propertyChange(new CalcPropertyChangeEvent(this, "insertDelete", null, null));
			}

			// used flag to see if selection has changed after deleting
			if (bookview.getCurrentSheet().hasHiddenRows() || isChanged) {
				bookview.revalidate(); 
				
				bookview.repaint();
			} else {
				bookview.repaint();
			}
		}
	}
	
	/**
	 * Counts the selected rows above the hidden start row and moves the
	 * visible row settings up by that amount.
	 */
	private void adjustForHiddenColumns(Sheet sheet, CellSelection selection) {
		// Example: with hidden start row 10, one range with row count 3 ending above row 10 and
		// another running from row 8 to row 12 give 3 + (10 - 8) = 5, so frozen rows and top
		// visible row both become 5. A result of 0 is raised to 1. Nothing changes when the sheet
		// has no hidden rows or the start row is 0 or less.
		if (!sheet.hasHiddenRows() || sheet.getHiddenStartRow() <= 0) {
			return;
		}
		final int heiddenStartRow = sheet.getHiddenStartRow();
		int undelRow = 0;
		for (int i=0; i < selection.getRangeCount(); i++) {
			CellRange range = selection.getRange(i);
			if (range.getStartRow() < heiddenStartRow) {
				if (range.getEndRow() < heiddenStartRow) {
					undelRow += range.getRowCount();
				} else {
					undelRow += heiddenStartRow - range.getStartRow();
				}
			}
		}
		if (undelRow > 0) {
			int numVisibleRows = heiddenStartRow - undelRow;
			if (numVisibleRows == 0) {
				numVisibleRows = 1;
			}
			sheet.setFrozenRows(numVisibleRows);
			sheet.setTopVisibleRow(numVisibleRows);
		}
	}

	protected String getIconPath() {
		return null;
	}

	protected String getDescription() {
		return null;
	}

	protected String getTooltip() {
		return StringResources.getString("ID_POPUP_ITEM_ROW_COL_DELETE");
	}

	protected int getMnemonic() {
		return MnemonicResources.getString("ID_MNEMONIC_MENU_EDIT_DELETE").charAt(0); 
	}
}
