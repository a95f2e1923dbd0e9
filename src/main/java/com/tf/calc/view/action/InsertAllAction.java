/*
 * Inserts cells at the selection, either on the active sheet alone or on every selected sheet when
 * several are grouped. In both paths cell editing is stopped first, an InsertCellsEdit performs
 * the insertion and yields an undoable edit that the BookView records, and an "insertDelete"
 * property change is sent to the window. Model exceptions go to the GridView's handler, whose
 * answer decides whether the change is rolled back; any other exception restores the model.
 * Afterwards the book view is revalidated when the active sheet reports adjusted references,
 * otherwise only the grid repaints.
 */
package com.tf.calc.view.action;

import com.tf.calc.ctrl.SheetEditController;
import com.tf.calc.doc.Book;
import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.Sheet;
import com.tf.calc.doc.exception.CalcModelException;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.GridView;
import com.tf.calc.view.edit.InsertCellsEdit;
import com.tf.calc.view.undo.CompoundFormatEdit;
import com.tf.calc.view.undo.SheetUndoableEdit;
import com.tf.cvcalc.base.CalcPropertyChangeEvent;
import com.tf.cvcalc.ctrl.ActionController;
import com.tf.cvcalc.ctrl.SelectionController;
import com.tf.cvcalc.view.FrameManager;
import com.tf.cvcalc.view.edit.CellEditAction;
import com.tf.cvcalc.view.ui.DocumentController;

import java.awt.event.ActionEvent;

/**
 * The insert action.
 */
public class InsertAllAction extends com.tf.cvcalc.view.ui.CalcAction implements CellEditAction {
	
	public static final String actionName = "InsertAllAction";
	public static final InsertAllAction INSTANCE = new InsertAllAction(new ActionController[] { DocumentController.INSTANCE, SheetEditController.INSTANCE, SelectionController.INSTANCE, });
	
	/**
	 * @param c
	 *            the action controllers.
	 */
	protected InsertAllAction(ActionController[] c) {
		super(actionName, c);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void actionPerformed(ActionEvent e) {
		CalcWindow window = FrameManager.getActiveFrame();
		if (window == null) {
			return;
		}
		BookView bookView = window.getBookView();
		Sheet sheet = bookView.getActiveSheet();
		Book book = bookView.getBook();
		
		// Stop cell editing before inserting.
		bookView.stopEditing();
		
		// With several selected sheets, every per-sheet edit is collected in one
		// CompoundFormatEdit that is registered once with the view.
		boolean isMultiSheets = book.hasMultipleSelectedSheets();
		if (isMultiSheets) {
			// The previous batch mode is saved so the finally block puts it back whether the loop
			// succeeds or throws.
			boolean oldGroupEditing = book.isBatchMode();
			book.setBatchMode(true);
			CompoundFormatEdit compoundEdit = new CompoundFormatEdit(bookView, book.getActiveSheetIndex());
			bookView.beginEdit();
			bookView.addEdit(compoundEdit);
			
			try {
				// Sheets are walked by index and unselected ones skipped; with sheets 0 to 3 and
				// sheets 1 and 3 selected, two inserts run, two edits join the compound and two
				// property changes fire.
				for (int i = 0; i < book.getSheetCount(); i++) {
					Sheet workSheet = book.getSheet(i);
					if (workSheet.isSelected() != true) {
						continue;
					}
					
					InsertCellsEdit insertEdit = new InsertCellsEdit(window, workSheet);
					insertEdit.execute();
					SheetUndoableEdit edit = insertEdit.getUndoableEdit();
					compoundEdit.addEdit(edit);
					window.propertyChange(new CalcPropertyChangeEvent(this, "insertDelete", null, null));
				}
				
				compoundEdit.end();
				bookView.endEdit();
				bookView.updateView();
			} catch (CalcModelException ee) {
				compoundEdit.end();
				
			    GridView calcPanel = (GridView) window.getBookView().getGridView();
			    
				// When the grid's handler returns true the whole compound is undone and the edit
				// cancelled; otherwise the sheets changed so far are kept and the edit is
				// committed.
				if (calcPanel.handleException(ee)) {
					compoundEdit.undo();
					bookView.cancelEdit();
				} else {
					bookView.endEdit();
					bookView.updateView();
				}
			} catch (Exception ee) {
				compoundEdit.end();
				bookView.endEdit();
				bookView.restoreModel();
			} finally {
				book.setBatchMode(oldGroupEditing);
			}
		} else {
			book.setBatchMode(false);
			InsertCellsEdit insertEdit = new InsertCellsEdit(window, sheet);
			SheetUndoableEdit edit = null;
			
			try {
				insertEdit.execute();
				edit = insertEdit.getUndoableEdit();
				bookView.addEdit(edit);
				bookView.updateView();
			} catch (CalcModelException ee) {
			    
			    GridView calcPanel = (GridView) window.getBookView().getGridView();
	            
				if (calcPanel.handleException(ee)) {
					// edit is still null if execute threw before getUndoableEdit ran, and then no
					// undo is attempted.
					if (edit != null) {
						edit.undo();
					}
				} else {
					bookView.updateView();
				}
			} catch (Exception ee) {
				bookView.restoreModel();
			}

			// Sent after the try, so it fires on success and after either caught exception.
			window.propertyChange(new CalcPropertyChangeEvent(this, "insertDelete", null, null));
		}
		

        boolean referenceAdjusted = bookView.getActiveSheet().isReferenceAdjusted();
        if (referenceAdjusted) {
            bookView.revalidate();
            bookView.repaint();
        } else {
            bookView.getGridView().repaint();
        }
	}
	
	/**
	 * {@inheritDoc}
	 */
	protected String getIconPath() {
		return null;
	}
	
	/**
	 * {@inheritDoc}
	 */
	protected String getDescription() {
		return null;
	}
	
	/**
	 * {@inheritDoc}
	 */
	protected String getPopupText() {
		return CalcStrings.get("ID_POPUP_ITEM_INSERT");
	}
	
	/**
	 * {@inheritDoc}
	 */
	protected int getPopupMnemonic() {
		return CalcMnemonics.get("ID_MNEMONIC_POPMENU_INSERTCELL").charAt(0);
	}
}
