/*
 * Inserts rows at the current selection through RowInserter, once per selected sheet when every
 * sheet is selected and otherwise only on the current sheet. The work is wrapped in beginEdit with
 * endEdit or restore. In group mode the insert edits are collected in a CompoundFormatEdit, so one
 * undo covers all sheets. An EditException goes to the BookWindow; if handleError returns true,
 * the inserts are undone and the view restored. Any other exception only restores the view.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import com.tf.calc.doc.Book;
import com.tf.calc.doc.Sheet;
import com.tf.calc.doc.exception.EditException;
import com.tf.calc.view.BookView;
import com.tf.calc.view.BookWindow;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.edit.RowInserter;
import com.tf.calc.view.undo.CalcUndoableEdit;
import com.tf.calc.view.undo.CompoundFormatEdit;
import com.tf.cvcalc.base.CalcPropertyChangeEvent;
import com.tf.cvcalc.ctrl.ActionControl;
import com.tf.cvcalc.ctrl.EditableDocumentControl;
import com.tf.cvcalc.view.WindowRegistry;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.NotEditingControl;

public class RowsAction extends CalcAction {
	public static final RowsAction INSTANCE = new RowsAction(new ActionControl[] { EditableDocumentControl.INSTANCE, NotEditingControl.INSTANCE });

	public static final String ACTION_NAME = "RowsAction";

	public RowsAction(ActionControl[] controls) {
		super(ACTION_NAME, controls);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		CalcWindow calcWindow = WindowRegistry.getActiveWindow();
		
		if (calcWindow != null) {
			BookView bookView = calcWindow.getBookView();
			Sheet sheet = bookView.getCurrentSheet();
			Book book = bookView.getBook();
			// Every path below must end with endEdit or restore to close this edit.
			bookView.beginEdit();
			if (book.isAllSheetsSelected()) {
				// The group edit flag is saved so the finally block can put it back whether the
				// loop succeeds or fails.
				boolean originalValue = book.isGroupEdit();
				book.setGroupEdit(true);

				// save FormatEdit
				CompoundFormatEdit formatEditCompounder = new CompoundFormatEdit(bookView, book.getUndoSupport());
				// The compound edit is registered before any insert, so edits added to it in the
				// loop reach the undo history as one unit.
				bookView.addEdit(formatEditCompounder);
				try {
					for (int i = 0; i < book.getSheetCount(); i++) {
						Sheet currentSheet = book.getSheet(i);
						// Only sheets marked as selected get a row; a "insertDelete" event is
						// fired after each one.
						if (currentSheet.isSelected()) {
							RowInserter insertRowEdit = new RowInserter(calcWindow,
									currentSheet);
							insertRowEdit.insert();
							formatEditCompounder.addEdit(insertRowEdit.getEdit());
							calcWindow.propertyChange(new CalcPropertyChangeEvent(this,
									"insertDelete", null, null));
						}
					}
					// The compound must be ended on every path before it is undone or left in the
					// history, which is why each catch also calls end.
					formatEditCompounder.end();
					bookView.endEdit();
				} catch (EditException exception) {
					formatEditCompounder.end();
				    BookWindow bookWindow = (BookWindow) calcWindow.getBookView().getWindow();
					if (bookWindow.handleError(exception)) {
						// Undoing the compound reverses the sheets that already got rows before
						// the failure.
						formatEditCompounder.undo();
						bookView.restore(); // restore
					} else {
						bookView.endEdit();
					}
				} catch (Exception ex) {
					formatEditCompounder.end();
					bookView.restore(); // restore
				} finally {
					book.setGroupEdit(originalValue);
				}
			} else {
				// Clears group mode so the insert applies only to the current sheet.
				book.setGroupEdit(false);
				CalcUndoableEdit undoableEdit = null;
				RowInserter insertRowEdit = new RowInserter(calcWindow, sheet);
				try {
					insertRowEdit.insert();
					// undoableEdit is set only after insert succeeds, so a failing insert leaves
					// it null and only restore runs.
					undoableEdit = insertRowEdit.getEdit();
					bookView.addEdit(undoableEdit);
					bookView.endEdit();
				} catch (EditException exception) {
				    BookWindow calcController = (BookWindow) calcWindow.getBookView().getWindow();
					if (calcController.handleError(exception)) {
					    if (undoableEdit != null) {
					        undoableEdit.undo();
					    }
					    bookView.restore(); // restore
					} else {
						bookView.endEdit();
					}
				} catch (Exception ex) {
					bookView.restore(); // restore
				}
				// The single-sheet path fires this event once, whether or not the insert
				// succeeded.
				calcWindow.propertyChange(new CalcPropertyChangeEvent(this,
						"insertDelete", null, null));
			}
			// Revalidating is needed when the sheet reports a layout change; otherwise repainting
			// the window is enough.
			if (bookView.getCurrentSheet().needsRevalidate()) {
	            bookView.revalidate();
	            bookView.repaint();
	        } else {
	            bookView.getWindow().repaint();
	        }
		}
	}
	
	@Override
	protected String getIconPath() {
		return null;
	}

	@Override
	protected String getTooltip() {
		return null;
	}

	@Override
	protected String getMenuText() {
		return null;
	}
}
