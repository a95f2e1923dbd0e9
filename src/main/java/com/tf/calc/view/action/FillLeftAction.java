/*
 * Fills the selection leftward, either on the active sheet alone or, when sheets are grouped, on
 * every selected sheet using the active sheet's selection. actionPerformed opens an edit on the
 * book view and builds one fill edit per sheet through createFillEdit. It closes the edit when
 * every step succeeds and cancels it on any exception. In the grouped case the per-sheet edits are
 * gathered under one MultiSheetEdit, and the book's recording flag is forced on for the duration
 * and then restored. createFillEdit skips a sheet whose active cell is locked under sheet
 * protection and otherwise delegates the fill to FillDownAction.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import javax.swing.undo.UndoableEdit;

import com.tf.calc.ctrl.FillController;
import com.tf.calc.ctrl.ProtectionState;
import com.tf.calc.doc.CalcBook;
import com.tf.calc.doc.CalcSheet;
import com.tf.calc.doc.Messages;
import com.tf.calc.doc.Mnemonics;
import com.tf.calc.view.CalcBookView;
import com.tf.calc.view.CalcViewWindow;
import com.tf.calc.view.ui.CalcViewController;
import com.tf.calc.view.undo.MultiSheetEdit;
import com.tf.calc.view.util.ProtectionAlerts;
import com.tf.cvcalc.ctrl.ActionController;
import com.tf.cvcalc.ctrl.DocumentController;
import com.tf.cvcalc.ctrl.EditableController;
import com.tf.cvcalc.doc.Selection;
import com.tf.cvcalc.view.ViewManager;
import com.tf.cvcalc.view.ui.CellEditController;
import com.tf.cvcalc.view.ui.ProtectionController;
import com.tf.cvcalc.view.ui.SelectionController;
import com.tf.cvcalc.view.ui.SheetController;
import com.tf.cvcalc.view.ui.SheetGroupController;
import com.tf.cvcalc.view.ui.ViewAction;
import com.tf.cvcalc.view.ui.ViewWindowController;

/**
 * The action to fill the selected cells to the left.
 * 
 */
public class FillLeftAction extends ViewAction {

	/**The key of this action.*/
	public static final String FILL_LEFT_KEY = "edit/fill/left";//$NON-NLS-1$
	
	public static final FillLeftAction INSTANCE = new FillLeftAction(
			new ActionController[] {
					EditableController.INSTANCE,
					ViewWindowController.INSTANCE,
					FillController.INSTANCE,
					CellEditController.INSTANCE,
					SheetController.INSTANCE,
					SelectionController.INSTANCE,
					CalcViewController.INSTANCE,
					ProtectionController.INSTANCE,
					SheetGroupController.INSTANCE,
					DocumentController.INSTANCE});
	
	public FillLeftAction(ActionController[] controllers) {
		super(FILL_LEFT_KEY, controllers);
	}

	/** {@inheritDoc} */
	public void actionPerformed(ActionEvent e) {
		CalcViewWindow calcViewWindow = (CalcViewWindow) ViewManager.getActiveWindow();
		CalcBookView bookView = (CalcBookView)calcViewWindow.getBookView();	
		CalcBook gridModel = (CalcBook) bookView.getBookModel();
		
		if (calcViewWindow != null) {
			// Everything below is recorded inside this edit, so each path must close it with
			// endEdit or cancelEdit.
			bookView.beginEdit();
			
			if (gridModel.isGroupSelected() == false) {
				UndoableEdit edit = null;
				
				try {
					edit = createFillEdit(calcViewWindow, (CalcSheet) gridModel.getActiveSheet());
					
					if (edit != null) {
						bookView.addEdit(edit);
					}
					
					// Reached only when building the edit threw nothing; a null edit still ends
					// the edit, with nothing added to it.
					bookView.endEdit();
					
				} catch (Exception ex) {
					bookView.cancelEdit();
				}
			} else {
				// The previous recording state is kept so the finally block can restore it whether
				// the fill succeeds or fails.
				boolean preRecording = gridModel.isRecording();
				gridModel.setRecording(true);
				
				MultiSheetEdit compoundEdit = new MultiSheetEdit(bookView,
						gridModel.getActiveSheetIndex());
				// The compound edit is registered before it is filled, so the per-sheet edits land
				// inside it.
				bookView.addEdit(compoundEdit);
				try {
					for (int i = 0; i < gridModel.getSheetCount(); i++) {
						CalcSheet sheet = (CalcSheet) gridModel.getSheet(i);
				
						if(sheet.isSelected()){
							// Each selected sheet gets a copy of the active sheet's selection, so
							// the same cells are filled on every grouped sheet.
							Selection selection = gridModel.getActiveSheet().getSelection();
							sheet.setSelection(selection.copy());
							
							UndoableEdit edit =
								createFillEdit(calcViewWindow, sheet);
							
							if (edit != null)
								compoundEdit.addEdit(edit);
						}
					}
					
					compoundEdit.end();
					bookView.endEdit();
					
				} catch (Exception ex) {
					// The compound edit is ended before cancelling, just as on the success path.
					compoundEdit.end();
					bookView.cancelEdit();
				} finally {
					gridModel.setRecording(preRecording);
				}
			}
		}
		
		calcViewWindow.getBookView().repaint();
		calcViewWindow.getBookView().requestFocus();
		bookView.updateSelection();
	}
	
	private UndoableEdit createFillEdit(CalcViewWindow calcViewWindow, CalcSheet gridModel){
		Selection selection = gridModel.getSelection();
		// A locked cell on a protected sheet is not filled.
		if (ProtectionState.SHEET_PROTECTION.isEnabled() && gridModel.getCell(
				selection.getActiveRow(), selection.getActiveColumn()).isLocked()) {
			// The alert appears only when the checked sheet is the active one, so a grouped fill
			// shows at most one message and skips other locked sheets silently.
			if (gridModel.getIndex() == gridModel.getBook().getActiveSheetIndex()) {
				ProtectionAlerts.showProtectedMessage(gridModel.getBook());
			}
			return null;
		}
		// The fill edit itself comes from FillDownAction, with 4 passed as its first argument.
		return FillDownAction.createFillDownEdit(4, gridModel);
	}

	/** {@inheritDoc} */
	protected String getDescription() {
	
		return null;
	}
	/** {@inheritDoc} */
	protected String getLongDescription() {
	
		return Messages.getString("ID_DESC_FILL_LEFT");
	}
	/** {@inheritDoc} */
	protected String getTooltip() {
	
		return null;
	}
	/** {@inheritDoc} */
	protected String getMenuText() {
	
		return Messages.getString("ID_MENU_ITEM_FILL_LEFT");
	}
	/** {@inheritDoc} */
	protected int getMnemonic() {
	
		return Mnemonics.getString("ID_MNEMONIC_MENU_EDIT_FILL_LEFT").charAt(0);
	}
}
