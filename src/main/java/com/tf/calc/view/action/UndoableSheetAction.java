/*
 * Stops cell editing, recomputes the active sheet's layout, and records the change as an undoable
 * edit. Before and after updateLayout it captures the anchor range, the active row, and clones of
 * the row and column dimension info. Both snapshots go into a SheetLayoutEdit, which is added to
 * the book view between beginEdit and endEdit. It then repaints the whole book view when panes are
 * frozen or split, and otherwise only the sheet view.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import com.tf.calc.doc.Sheet;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.SheetView;
import com.tf.calc.view.undo.SheetLayoutEdit;
import com.tf.cvcalc.ctrl.Condition;
import com.tf.cvcalc.doc.DimensionInfo;
import com.tf.cvcalc.doc.RangeAddress;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.action.SimpleConditionalAction;

public class UndoableSheetAction extends SimpleConditionalAction {

	public static final UndoableSheetAction INSTANCE = new UndoableSheetAction(new Condition[] {
			com.tf.cvcalc.ctrl.DocumentEditableCondition.INSTANCE,
			com.tf.cvcalc.view.ui.ActiveViewCondition.INSTANCE,
			com.tf.cvcalc.view.ui.SheetCondition.INSTANCE,
			com.tf.cvcalc.view.ui.EditModeCondition.INSTANCE,
			com.tf.cvcalc.view.ui.ObjectSelectionCondition.INSTANCE,
			com.tf.calc.view.ui.ChartSelectionCondition.INSTANCE,
			com.tf.cvcalc.view.ui.GroupEditCondition.INSTANCE,
			com.tf.cvcalc.view.ui.MultiSelectionCondition.INSTANCE,
			com.tf.cvcalc.ctrl.SelectionCondition.INSTANCE,
			com.tf.cvcalc.view.ui.SheetProtectionCondition.INSTANCE
		});
	
	public UndoableSheetAction(Condition[] conditions) {
		super(conditions);
	}

	public void actionPerformed(ActionEvent e) {
		CalcWindow win = WindowManager.getActiveWindow();
		if (win == null) return;
		
		BookView bookView = win.getBookView();
		SheetView calcView = bookView.getSheetView();
		Sheet sheet = bookView.getDocument().getActiveSheet();
		
		int oldActiveRow = -1;
		RangeAddress oldRangeAddress = null;
		RangeAddress oldAnchor = sheet.getAnchorRange();
		if (oldAnchor != null) {
			// A null anchor leaves the old range null. Otherwise a copy is stored, so the snapshot
			// is kept apart from the live anchor object.
			oldRangeAddress = oldAnchor.copy();
		}
		oldActiveRow = sheet.getActiveCell().getRow();
		// Cloned so the old snapshot stays separate from the sheet's dimension objects that
		// updateLayout works on.
		DimensionInfo oldColumnDimension = (DimensionInfo) sheet.getColumnDimension().clone();
		DimensionInfo oldRowDimension = (DimensionInfo) sheet.getRowDimension().clone();
		
		// Editing stops after the old state is captured and before the layout is recomputed.
		calcView.stopEditing();
		
		sheet.updateLayout();
		
		int newActiveRow = -1;
		RangeAddress newRangeAddress = null;
		RangeAddress newAnchor = sheet.getAnchorRange();
		if (newAnchor != null) {
			newRangeAddress = newAnchor.copy();
		}
		newActiveRow = sheet.getActiveCell().getRow();
		DimensionInfo newColumnDimension = (DimensionInfo) sheet.getColumnDimension().clone();
		DimensionInfo newRowDimension = (DimensionInfo) sheet.getRowDimension().clone();
		
		SheetLayoutEdit undoable = new SheetLayoutEdit(
			bookView, sheet,
			oldRangeAddress, oldActiveRow,
			oldRowDimension, oldColumnDimension,
			newRangeAddress, newActiveRow,
			newRowDimension, newColumnDimension);

		// The single layout edit is added inside a beginEdit/endEdit pair on the book view.
		bookView.beginEdit();
		bookView.addEdit(undoable);
		bookView.endEdit();
		
		// With frozen or split panes the whole book view repaints, not just the active sheet view.
		if (sheet.hasFrozenPanes() || sheet.hasSplitPanes()) {
			bookView.repaint();
		} else {
			calcView.repaint();
		}
	}
}
