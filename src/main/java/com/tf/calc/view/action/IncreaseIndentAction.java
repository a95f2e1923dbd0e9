/*
 * Increases the indent of the selected cells, either on the current sheet or on every selected
 * sheet when several are selected, and records the change for undo. actionPerformed brackets the
 * work between bookView.prepareEdit and either finishEdit or cancelEdit. When several sheets are
 * selected, it switches the book into batch mode and posts one CompoundFormatEdit. Each sheet's
 * edit goes into that compound edit, and the earlier batch mode is restored in a finally block.
 * increaseColumnWidth does the per-sheet work: it snapshots the selected ranges before and after
 * calling sheet.increaseIndent.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import javax.swing.undo.UndoableEdit;

import com.tf.calc.ctrl.CellFormatContext;
import com.tf.calc.doc.Book;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.Sheet;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcSheetView;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.ui.SheetViewContext;
import com.tf.calc.view.undo.ColorUndoableEdit;
import com.tf.calc.view.undo.CompoundFormatEdit;
import com.tf.cvcalc.ctrl.ActionContext;
import com.tf.cvcalc.ctrl.DocumentOpenContext;
import com.tf.cvcalc.ctrl.WritableContext;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.CellSelectedContext;
import com.tf.cvcalc.view.ui.ContextAction;
import com.tf.cvcalc.view.ui.NotEditingContext;
import com.tf.cvcalc.view.ui.SheetFocusContext;
import com.tf.cvcalc.view.ui.UnlockedContext;

/**
 * This action increases the indent of the selected cells.
 */
public class IncreaseIndentAction extends ContextAction {
	public static final String ACTION_NAME = "IncreaseIndentAction";

	/**
	 * Shared instance, built with the contexts this action depends on, including an open writable
	 * document, a focused sheet, a cell selection and no cell being edited.
	 */
	public static final IncreaseIndentAction INSTANCE =
		new IncreaseIndentAction(new ActionContext [] {
			DocumentOpenContext.INSTANCE,
			SheetFocusContext.INSTANCE,
			CellFormatContext.INSTANCE,
			NotEditingContext.INSTANCE,
			CellSelectedContext.INSTANCE,
			UnlockedContext.INSTANCE,
			SheetViewContext.INSTANCE,
			WritableContext.INSTANCE
		});

	public IncreaseIndentAction(ActionContext[] ctxs) {
		super(ACTION_NAME, ctxs);
	}

	public void actionPerformed(ActionEvent e) {
		CalcWindow window = WindowManager.getActiveWindow();
		if (window == null)
			return;

		BookView bookView = window.getBookView();
		Book book = bookView.getBook();
		bookView.prepareEdit();

		// make a compound edit
		if (book.hasMultipleSelectedSheets()) {
			// The previous mode is kept so the finally block can put back whatever was set before,
			// rather than forcing batch mode off.
			boolean oldGroupEditing = book.isBatchMode();
			book.setBatchMode(true);

			CompoundFormatEdit compoundEdit = new CompoundFormatEdit(bookView, book.getActiveSheetIndex());
			// The compound edit is posted before any sheet is changed, and the per-sheet edits are
			// added to it instead of being posted one by one, so a single undo reverts every
			// sheet.
			bookView.postEdit(compoundEdit);

			try {
				// apply to all selected sheets
				for (int i = 0; i < book.getSheetCount(); i++) {
					// Only sheets flagged as selected are changed; the others in the loop are
					// skipped.
					if (book.getSheet(i).isSelected()) {
						UndoableEdit edit = this.increaseColumnWidth(window, book.getSheet(i));
						if (edit != null)
							compoundEdit.addEdit(edit);
					}
				}
				compoundEdit.end();
				bookView.finishEdit();

			} catch (Exception ex) {
				// end the compound edit and cancel
				compoundEdit.end();
				// On any exception the compound edit is still ended so it is closed, and
				// cancelEdit replaces finishEdit.
				bookView.cancelEdit();

			} finally {
				book.setBatchMode(oldGroupEditing);
			}

		} else {
			try {
				// apply to the current sheet
				UndoableEdit edit = this.increaseColumnWidth(window, book.getCurrentSheet());
				// The edit is null only when the window is null, which the early return above
				// already rules out.
				if (edit != null)
					bookView.postEdit(edit);
				
				bookView.finishEdit();

			} catch (Exception ex) {
				bookView.cancelEdit();
			}
		}

		// Repaint and focus run after both branches, whether the edit finished or was cancelled.
		bookView.repaint();
		bookView.requestFocus();
	}

	/**
	 * Applies the change to the given sheet and returns its undoable edit,
	 * or null if there is no window.
	 */
	private UndoableEdit increaseColumnWidth(CalcWindow window, Sheet sheet) {

		ColorUndoableEdit ue = null;

		if (window != null) {
			CalcSheetView viewModel = window.getBookView().getActiveCalcSheetView();

			// The undo record covers exactly the sheet's current selected ranges, so undo restores
			// those cells only.
			ue = new ColorUndoableEdit("Column Width", viewModel, sheet, sheet.getCellSelection().getRanges());
			ue.saveBeforeState();

			ue.end();
			sheet.increaseIndent();
			viewModel.revalidateSheet(sheet);
			ue.saveAfterState();
		}

		return ue;
	}

	protected String getIconPath() {
		return "com/tf/common/images/common_IndentIncrease_18.png";
	}

	protected String getDescription() {
		return CalcStrings.get("ID_DESC_INCREASE_INDENT");
	}

	protected String getTooltip() {
		return CalcStrings.get("ID_TOOLTIPS_INCREASE_INDENT");
	}

}
