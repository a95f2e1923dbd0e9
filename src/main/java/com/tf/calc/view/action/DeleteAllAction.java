/*
 * Runs a DeleteAllCommand on the current sheet, or on every tab-selected sheet when more than one
 * is selected, and records the result for undo. Each command is prepared, executed, and its edit
 * collected. The multi-sheet path gathers all edits in one CompoundFormatEdit, registered before
 * any sheet is touched. The book view's change opens with beginChange and ends with finishChange
 * or abortChange on every path. An InsertDeleteException goes to the spread view's handleError,
 * and its cancel result decides whether the cleared content is undone. Finally, the view is
 * revalidated or only repainted, depending on whether the sheet layout changed.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import com.tf.calc.ctrl.SharedBookController;
import com.tf.calc.doc.Book;
import com.tf.calc.doc.CalcResources;
import com.tf.calc.doc.MnemonicResources;
import com.tf.calc.doc.Sheet;
import com.tf.calc.doc.exception.InsertDeleteException;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.SpreadView;
import com.tf.calc.view.edit.DeleteAllCommand;
import com.tf.calc.view.undo.CompoundFormatEdit;
import com.tf.calc.view.undo.SheetEdit;
import com.tf.cvcalc.base.CalcPropertyChangeEvent;
import com.tf.cvcalc.ctrl.ChartSelectedController;
import com.tf.cvcalc.ctrl.Controller;
import com.tf.cvcalc.view.WindowRegistry;
import com.tf.cvcalc.view.ui.BaseAction;
import com.tf.cvcalc.view.ui.CellEditingController;
import com.tf.cvcalc.view.ui.DrawingSelectedController;

/**
 * 선택된 시트에 대해 전체 삭제를 수행하는 액션
 */
public class DeleteAllAction extends BaseAction {

	public static final String ACTION_NAME = "DeleteAllAction";

	public static final DeleteAllAction INSTANCE = new DeleteAllAction(new Controller[] {
			CellEditingController.INSTANCE, SharedBookController.INSTANCE,
			ChartSelectedController.INSTANCE, DrawingSelectedController.INSTANCE });

	private DeleteAllAction(Controller[] uiControls) {
		super(ACTION_NAME, uiControls);
	}

	public void actionPerformed(ActionEvent evt) {
		CalcWindow win = WindowRegistry.getActiveWindow();
		if (win == null) {
			return;
		}
		BookView bookView = (win.getBookView());
		Sheet sheet = (bookView.getCurrentSheet());
		Book book = bookView.getBook();
		// Opens the change; each branch below closes it with finishChange or abortChange.
		bookView.beginChange();
		if (book.hasMultipleSelectedSheets()) {
			// The current range-name update flag is saved, forced on during the loop, and restored
			// in finally.
			boolean updateRangeName = book.isUpdatingRangeNames();
			book.setUpdatingRangeNames(true);
			// 여러 시트가 선택된 경우, undo, redo를 위해서 컴파운드로 처리한다.
			CompoundFormatEdit compoundEdit = new CompoundFormatEdit(bookView, book.getActiveSheetIndex());
			// Registered before any sheet is cleared. Every exit path below calls end() on it.
			bookView.addUndoableEdit(compoundEdit);
			try {
				/* 모든 sheet 중에 tab이 selected 된 sheet들을 삭제해야 한다. */
				for (int i = 0; i < book.getSheetCount(); i++) {
					// The UI state is refreshed once for each sheet cleared, not once at the end.
					Sheet selSheet = (book.getSheet(i));
					if (selSheet.isTabSelected() == true) {
						DeleteAllCommand cla = new DeleteAllCommand(win, selSheet);
						cla.prepare();
						cla.execute();

						compoundEdit.addEdit(cla.getEdit());
						
						/* update ui state */
						win.propertyChange(new CalcPropertyChangeEvent(this, "insertDelete", null, null));
					}
				}
				compoundEdit.end();
				bookView.finishChange();
			} catch (InsertDeleteException ex) {
				boolean isCancel = ((SpreadView) win.getBookView().getSheetView())
						.handleError(ex);
				compoundEdit.end();
				// On cancel, undo reverts the sheets already cleared and the change is dropped;
				// otherwise those stay cleared and the change is finished.
				if (isCancel) {
					compoundEdit.undo();
					bookView.abortChange();
				} else {
					bookView.finishChange();
				}
			} catch (Exception ex) {
				// Any other failure aborts the change without undoing sheets already cleared.
				compoundEdit.end();
				bookView.abortChange();
			} finally {
				book.setUpdatingRangeNames(updateRangeName);				
			}
		} else {
			// The single-sheet path turns range-name updating off and leaves it off afterwards.
			book.setUpdatingRangeNames(false);
			DeleteAllCommand clla = new DeleteAllCommand(win, sheet);
			// Stays null if prepare or execute throws, so in that case the cancel branch has no
			// edit to undo.
			SheetEdit undoableEdit = null;
			try {
				clla.prepare();
				clla.execute();
				undoableEdit = clla.getEdit();
				bookView.addUndoableEdit(undoableEdit);

				bookView.finishChange();
			} catch (InsertDeleteException ex) {
				boolean isCancel = ((SpreadView) win.getBookView().getSheetView())
						.handleError(ex);
				if (isCancel) {
					if (undoableEdit != null)
						undoableEdit.undo();
					bookView.abortChange();
				} else
					bookView.finishChange();
			} catch (Exception ex) {
				bookView.abortChange();
			}

			/* update ui state */
			win.propertyChange(new CalcPropertyChangeEvent(this, "insertDelete", null, null));
		}

		// If the current sheet's layout changed, the whole book view is revalidated and repainted;
		// otherwise only the sheet view is repainted.
		if (bookView.getCurrentSheet().isLayoutChanged() == true) {
			bookView.revalidate();
			bookView.repaint();
		} else {
			bookView.getSheetView().repaint(); 
		}
	}

	protected String getIconPath() {
		return null;
	}

	protected String getDescription() {
		return null;
	}

	protected String getTooltip() {
		return CalcResources.getString("ID_POPUP_ITEM_DELETE");
	}

	@Override
	protected int getMnemonic() {
		return MnemonicResources.getString("ID_MNEMONIC_MENU_EDIT_DELETE").charAt(0);
	}
}
