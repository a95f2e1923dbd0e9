package com.tf.calc.view.action;

import com.tf.calc.ctrl.ProtectionConditions;
import com.tf.calc.doc.Sheet;
import com.tf.calc.view.BookView;
import com.tf.calc.view.SheetView;
import com.tf.calc.view.ui.text.CellTextEditor;
import com.tf.calc.view.util.CalcViewUtils;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.doc.Selection;
import com.tf.cvcalc.view.CVWindow;
import com.tf.cvcalc.view.WindowRegistry;
import com.tf.cvcalc.view.ui.ActiveViewCondition;
import com.tf.cvcalc.view.ui.CalcUIAction;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.text.DefaultEditorKit;

/**
 * Delete the previous character in the cell editor.
 */
public class DeletePreviousCharAction extends CalcUIAction {
	/** The action ID */
	public static final String DELETE_PREVIOUS_CHAR_ID = "DeletePreviousCharAction";
	
	/** A one and only instance */
	public static final DeletePreviousCharAction INSTANCE = new DeletePreviousCharAction(
			new ActionCondition[] { ActiveViewCondition.INSTANCE });
	
	/**
	 * A constructor
	 */
	private DeletePreviousCharAction(ActionCondition[] actions) {
		super(DELETE_PREVIOUS_CHAR_ID, actions);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		
		CVWindow activeWindow = WindowRegistry.getActiveWindow();
		if (activeWindow == null)
			return;

		// The cast assumes the active sheet view is a SheetView.
		SheetView calcView = activeWindow.getBookView().getActiveSheetView();
		BookView bv = calcView.getOwner();
		
		if (bv.isEditing()) {
			CellTextEditor cellEditor = (CellTextEditor) calcView.getCellEditor().getEditorComponent();
			
			// A pending reference is cleared instead of deleting a character.
			if(cellEditor.getPendingReference() != null) {
				cellEditor.setPendingReference(null);
				return;
			}
				
			Action defaultDeleteAction = cellEditor.getActionMap().get(DefaultEditorKit.deletePrevCharAction);
			// The event source is set to the editor so the Swing text action works on this
			// component.
			e.setSource(cellEditor);
			defaultDeleteAction.actionPerformed(e);
		} else {
			Sheet sheet = calcView.getSheet();
			Selection currentSelection = sheet.getSelection();

			// If a current selection is in a read only cell, it warns an error
			// message.
			if (ProtectionConditions.PROTECTED_CELLS.isSatisfied()
					&& sheet.getCell(currentSelection.getActiveRow(), currentSelection.getActiveColumn()).isLocked()) {
				CalcViewUtils.warnProtectedCell(bv.getBook());
				return;
			}
			
			// Outside edit mode, Backspace starts editing with empty text, which clears the active
			// cell's content in the editor.
			bv.beginEditing(calcView, "");
		}
	}

	/**
	 * Returns the small icon location.
	 */
	@Override
	protected String getSmallIcon() {
		return null;
	}
	
	@Override
	protected String getDescription() {
		return null;
	}
	@Override
	protected String getToolTipText() {
		return null;
	}
}
