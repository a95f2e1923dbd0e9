/*
 * Hides the rows of the current cell selection and records each change for undo. It works on the
 * active sheet, or on every selected sheet when sheets are grouped. actionPerformed chooses
 * between the grouped and single-sheet paths, then revalidates, repaints and notifies the window
 * with a hiddenAttributeChanged event. createHideUndoEdit does the hiding for one sheet and wraps
 * it in a RowHideEdit that snapshots the sheet before and after.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import javax.swing.undo.UndoableEdit;

import com.tf.calc.ctrl.ColumnSelectionController;
import com.tf.calc.doc.Book;
import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.Sheet;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.ui.FormulaEditController;
import com.tf.calc.view.undo.CompoundFormatEdit;
import com.tf.calc.view.undo.RowHideEdit;
import com.tf.cvcalc.base.CalcPropertyChangeEvent;
import com.tf.cvcalc.ctrl.ActionController;
import com.tf.cvcalc.ctrl.ProtectionController;
import com.tf.cvcalc.ctrl.ReadOnlyController;
import com.tf.cvcalc.doc.CellSelection;
import com.tf.cvcalc.view.ViewUtils;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.ActiveWindowController;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.ChartSelectionController;
import com.tf.cvcalc.view.ui.MultiSelectionController;
import com.tf.cvcalc.view.ui.ObjectSelectionController;
import com.tf.cvcalc.view.ui.PreviewController;
import com.tf.cvcalc.view.ui.ViewModeController;

/**
 * A class which represents '행' -> '숨기기' menu.
 * 
 */
public class HideRowAction extends CalcAction {

	public static final HideRowAction INSTANCE = new HideRowAction(new ActionController[] { ReadOnlyController.INSTANCE, ActiveWindowController.INSTANCE,
			ColumnSelectionController.INSTANCE, ChartSelectionController.INSTANCE, ObjectSelectionController.INSTANCE, PreviewController.INSTANCE,
			FormulaEditController.INSTANCE, ViewModeController.INSTANCE,
			MultiSelectionController.INSTANCE, ProtectionController.INSTANCE });

	public static final String HIDE_ROW_KEY = "format/row/hide";
	
	/**
	 * Constructor
	 * @param controllers controllers for the action
	 */
	public HideRowAction(ActionController[] controllers) {
		super(HIDE_ROW_KEY, controllers);
	}

	/**
	 * {@inheritDoc}
	 */	
	public void actionPerformed(ActionEvent e) {
		CalcWindow window = WindowManager.getActiveWindow();
		
		if (window == null) {
			return;
		}

		BookView view = window.getBookView();
		Book book = view.getBook();
		
		view.prepareEdit();
		
		if (book.isSheetsGrouped()) {
			// Batch mode is turned on for the grouped update, and the earlier value is restored in
			// the finally block whether the loop succeeds or throws.
			boolean old = book.isBatchMode();
			book.setBatchMode(true);
			CompoundFormatEdit cedit = new CompoundFormatEdit(view, book.getActiveSheetIndex());
			// The compound edit is posted first and filled afterwards; end() closes it on both the
			// success path and the error path.
			view.postEdit(cedit);

			try {
				for(int i = 0; i < book.getSheetCount(); i++) {
					if (book.getSheet(i).isSelected()) {
						// Passing null makes each selected sheet hide rows from the active sheet's
						// selection, so every grouped sheet uses the same selection.
						UndoableEdit ue = createHideUndoEdit(null, book.getSheet(i));
						if (ue != null) {
							cedit.addEdit(ue);
						}
					}
				}
				cedit.end();
				view.refresh();
			} catch (Exception ee) {
				cedit.end();
				view.handleEditError();
			} finally {
				book.setBatchMode(old);
			}
		} else {
			try {
				UndoableEdit ue = createHideUndoEdit(null, book.getActiveSheet());

				if (ue != null) {
					view.postEdit(ue);
				}
				view.refresh();
			} catch (Exception ee) {
				view.handleEditError();
			}
		}

		// Revalidation happens only when the active sheet reports a layout change after hiding.
		if (view.getActiveSheet().isLayoutChanged()) {
			view.revalidate();
		}

		view.repaint();
		
		// The event carries the active sheet's selection as its new value and null as its old
		// value.
		window.propertyChange(new CalcPropertyChangeEvent(this, "hiddenAttributeChanged", null,
			view.getActiveSheet().getSelection()));
	}

	/**
	 * Public entry that does exactly what createHideUndoEdit does.
	 */
	public UndoableEdit buildHideUndoableEdit(CellSelection squ, Sheet sheet) {
		return createHideUndoEdit(squ, sheet);
	}

	/**
	 * Returns null when there is no active window; otherwise returns the RowHideEdit, and the rows
	 * are already hidden by the time it is returned.
	 */
	public UndoableEdit createHideUndoEdit(CellSelection squ, Sheet sheet) {
		CalcWindow window = WindowManager.getActiveWindow();
		if (window == null) {
			return null;
		}
		Sheet activeSheet = window.getActiveSheet();

		BookView view = window.getBookView();

		UndoableEdit undo = null;
		RowHideEdit edit = null;
		
		// without a given selection, the active sheet's selection is hidden
		if (squ == null) {
			squ = activeSheet.getSelection();
		}

		// The row selection is computed for the target sheet, which may differ from the active
		// sheet whose selection is used.
		edit = new RowHideEdit(view.getSheetView(), 
				sheet, squ, squ.getRowSelection(sheet), squ.getSelectionType());

		// The before snapshot is taken before setRowsHidden changes the sheet, and the after
		// snapshot once both the sheet and the view updates are done, so the edit holds both
		// states.
		edit.saveBefore();

		sheet.setRowsHidden(squ, true, false);
		
		// hide the rows of each selected range
		for (int i = 0; i < squ.getCount(); i++) {
			ViewUtils.setRowsHidden(sheet, squ.getRange(i), true);
		}

		edit.saveAfter();
		undo = edit;
		
		if (sheet.isLayoutChanged()) {
			view.revalidate();
		}
		
		return undo;
	}

	@Override
	protected String getIconPath() {
		return null;
	}

	@Override
	protected String getDescription() {
		return CalcStrings.getString("ID_DESC_HIDE_ROW");
	}

	@Override
	protected String getTooltip() {
		return CalcStrings.getString("ID_POPUP_ITEM_ROW_COL_HIDE");
	}

	@Override
	protected String getMenuText() {
		return CalcStrings.getString("ID_MENU_ITEM_ROW_HIDE");
	}

	@Override
	protected int getMnemonic() {
		return CalcMnemonics.getString("ID_MNEMONIC_MENU_FORMAT_ROW_HIDE").charAt(0);
	}

}
