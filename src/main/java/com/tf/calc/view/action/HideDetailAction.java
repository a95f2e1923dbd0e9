/*
 * Collapses outline detail under the current single-range selection, or defers to the pivot
 * collapse action when the range is inside a pivot table. It asks the sheet's Outline for the row
 * and column detail under that range, taking account of reversed outlines. It hides whichever side
 * has detail, and when both do it builds one combined undoable edit. A "hiddenAttributeChanged"
 * event and a repaint follow any successful hide.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import com.tf.calc.ctrl.PivotLockControl;
import com.tf.calc.doc.Messages;
import com.tf.calc.doc.Mnemonics;
import com.tf.calc.doc.Sheet;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.ui.FilterModeControl;
import com.tf.calc.view.ui.GroupOutlineControl;
import com.tf.calc.view.ui.ObjectEditControl;
import com.tf.calc.view.ui.PivotAreaControl;
import com.tf.calc.view.ui.ReviewModeControl;
import com.tf.calc.view.ui.SharedBookControl;
import com.tf.calc.view.undo.CollapseEdit;
import com.tf.calc.view.undo.HideDetailEdit;
import com.tf.calc.view.undo.HideEdit;
import com.tf.common.debug.DebugArea;
import com.tf.common.debug.DebugLog;
import com.tf.cvcalc.base.CalcPropertyChangeEvent;
import com.tf.cvcalc.ctrl.ActionControl;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.Outline;
import com.tf.cvcalc.doc.RangeSelection;
import com.tf.cvcalc.doc.SheetData;
import com.tf.cvcalc.view.OutlineView;
import com.tf.cvcalc.view.WindowRegistry;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.ObjectSelectionControl;
import com.tf.cvcalc.view.ui.SheetProtectionControl;

public class HideDetailAction extends CalcAction {
	/**
	 * Shared instance guarded by nine controls covering outline groups, protection, object
	 * selection and editing, pivot areas and locks, filter mode, shared books and review mode.
	 */
	public static final HideDetailAction INSTANCE = new HideDetailAction(new ActionControl[] { GroupOutlineControl.INSTANCE,
			SheetProtectionControl.INSTANCE, ObjectSelectionControl.INSTANCE,
			PivotAreaControl.INSTANCE, FilterModeControl.INSTANCE,
			SharedBookControl.INSTANCE, ObjectEditControl.INSTANCE,
			PivotLockControl.INSTANCE,
			ReviewModeControl.INSTANCE });
	public static final String ACTION_NAME = "data/filter/group and outline/hide detail";

	public HideDetailAction(ActionControl[] controls) {
		super(ACTION_NAME, controls);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		CalcWindow calcWindow = WindowRegistry.getActiveWindow();
		BookView bookView = calcWindow.getBookView();
		Sheet sheet = bookView.getCurrentSheet();
		RangeSelection selection = sheet.getSelection();
		// Works only on a single range; with several ranges it returns without changing anything.
		if (selection.getRangeCount() > 1) {
			return;
		}
		// Only the first range is checked, which is enough because a multi-range selection has
		// already returned.
		if (sheet.getPivotTables().isPivotRange(selection.getRange(0))) {
			PivotTableFieldCollapseAction.INSTANCE.actionPerformed(e);
		} else {
			CellRange[] selectedRanges = selection.getRanges();
			RangeSelection rowSc = collectRowHideRanges(sheet, selectedRanges);
			RangeSelection columnSc = collectColumnHideRanges(sheet, selectedRanges);
			boolean validSelection = false;
			// Both sides having detail needs the combined edit in applyHideDetail; one side alone
			// reuses the row or column hide action's undoable edit.
			if (rowSc.getRangeCount() > 0 && columnSc.getRangeCount() > 0) {
				validSelection = true;
				applyHideDetail(calcWindow, bookView, sheet, selection, rowSc, columnSc);
			} else if (rowSc.getRangeCount() > 0) {
				validSelection = true;
				bookView.addEdit(HideRowAction.INSTANCE.buildHideUndoableEdit(rowSc, sheet));
			} else if (columnSc.getRangeCount() > 0) {
				validSelection = true;
				bookView.addEdit(HideColumnAction.INSTANCE.buildHideUndoableEdit(columnSc, sheet));
			} else { 
				// No outline detail was found, so nothing changes and no event is fired.
				DebugLog.log(DebugArea.CALC, "HideDetailAction .. ");
			}
			// The event carries the selection read back from the current sheet after the hide.
			if (validSelection) {
			    calcWindow.propertyChange(new CalcPropertyChangeEvent(this, "hiddenAttributeChanged", null, 
			            bookView.getCurrentSheet().getSelection()));
			    bookView.repaint();
			}
		}
	}

	/**
	 * Collects the row detail under the first selected range, or returns an empty selection when
	 * the sheet has no row groups.
	 */
	private RangeSelection collectRowHideRanges(Sheet sheet, CellRange[] selectedRanges) {
		RangeSelection hideSc = new RangeSelection();
		Outline rowHider = sheet.getOutline();
		if (rowHider.hasGroups(true)) {
			// A whole-row selection, or one that is not whole columns, qualifies for rows.
			// Selecting whole rows therefore collects row detail only, since the column test below
			// rejects it, while a plain block of cells is tested for both.
			if (selectedRanges[0].isWholeRows(sheet)
					|| !selectedRanges[0].isWholeColumns(sheet)) {
				// A reversed row outline has its summary on the other side of the detail, so a
				// separate collector is used.
				if (sheet.isRowOutlineReversed()) {
					rowHider.collectRowDetailReversed(hideSc, sheet, selectedRanges[0].getFirstRow(), selectedRanges[0].getLastRow());
				} else {
					rowHider.collectRowDetail(hideSc, sheet, selectedRanges[0].getFirstRow(), selectedRanges[0].getLastRow());
				}
			}
		}
		return hideSc;
	}

	/**
	 * Mirrors collectRowHideRanges for columns: hasGroups(false) asks for column groups, and the
	 * qualifying test swaps rows and columns.
	 */
	private RangeSelection collectColumnHideRanges(Sheet sheet, CellRange[] selectedRanges) {
		RangeSelection hideSc = new RangeSelection();
		Outline columnHider = sheet.getOutline();
		if (columnHider.hasGroups(false)) {
			if (selectedRanges[0].isWholeColumns(sheet)
					|| !selectedRanges[0].isWholeRows(sheet)) {
				if (sheet.isColumnOutlineReversed()) {
					columnHider.collectColumnDetailReversed(hideSc, sheet, selectedRanges[0].getFirstColumn(), selectedRanges[0].getLastColumn());
				} else {
					columnHider.collectColumnDetail(hideSc, sheet, selectedRanges[0].getFirstColumn(), selectedRanges[0].getLastColumn());
				}
			}
		}
		return hideSc;
	}

	/**
	 * Hides row detail and collapses column detail under one HideDetailEdit so that a single undo
	 * restores both. Each part records its state before and after the change, and the original
	 * selection is kept with the edit.
	 */
	private void applyHideDetail(CalcWindow calcWindow, BookView bookView, Sheet sheet,
			RangeSelection selection, RangeSelection rowSc, RangeSelection columnSc) {

		// Create undo-redo
		HideEdit rowUndoableEdit = new HideEdit(bookView.getBookWindow(),
				sheet, rowSc, rowSc.captureHiddenState(sheet), rowSc.getBounds());
		// Notification is turned off on each part; the event fired at the end covers both rows and
		// columns.
		rowUndoableEdit.setNotify(false);
		// The before state has to be stored before hideRanges changes the sheet, or undo would
		// have nothing to go back to.
		rowUndoableEdit.storeBefore();

		sheet.hideRanges(rowSc, true, true);
		for (int i = 0; i < rowSc.getRangeCount(); i++) {
			// Refreshes the outline group display for every hidden row range.
			OutlineView.updateGroup(sheet, rowSc.getRange(i), true);
		}

		rowUndoableEdit.storeAfter();

		CollapseEdit columnUndoableEdit = new CollapseEdit(bookView.getBookWindow(),
				sheet, columnSc, columnSc.captureOutlineState((SheetData) sheet), columnSc.getExtent());
		columnUndoableEdit.setNotify(false);
		columnUndoableEdit.storeBefore();

		sheet.getGroupState().setHidden(columnSc, true);
		for (int i = 0; i < columnSc.getRangeCount(); i++) {
			OutlineView.updateGroup(sheet, columnSc.getRange(i), true);
			// Starts at -1 and is always overwritten by one of the two branches below.
			int startColumn = -1;
			// The collapse flag is set on the last column of the group when the column outline is
			// reversed, otherwise on the first.
			if (sheet.isColumnOutlineReversed()) {
				startColumn = columnSc.getRange(i).getLastColumn();
			} else {
				startColumn = columnSc.getRange(i).getFirstColumn();
			}
			sheet.getGroupState().setCollapsed(startColumn, true);
		}

		columnUndoableEdit.storeAfter();
		bookView.addEdit(new HideDetailEdit(rowUndoableEdit, columnUndoableEdit,
				selection));

		// The event's selection is the union of the hidden row and column ranges, so listeners see
		// every area that changed.
		RangeSelection selectionSc = new RangeSelection();
		CellRange[] rowRanges = rowSc.getRanges();
		for (int i = 0; i < rowRanges.length; i++) {
			selectionSc.addRange(rowRanges[i]);
		}
		CellRange[] columnRanges = columnSc.getRanges();
		for (int i = 0; i < columnRanges.length; i++) {
			selectionSc.addRange(columnRanges[i]);
		}
		calcWindow.propertyChange(new CalcPropertyChangeEvent(this, "hiddenAttributeChanged", null,
                selectionSc));
		
		// Revalidation runs only when the sheet asks for it; a repaint always follows.
		if (sheet.needsRevalidate()) {
			bookView.revalidate();
		}
		bookView.repaint();
	}
	
	/**
	 * Only the tooltip and the group menu text are set; getMenuText returns null.
	 */
	protected String getIconPath() {
		return "com/tf/calc/view/images/hideDetail.png";
	}

	@Override
	protected String getTooltip() {
		return Messages.getString("ID_DESC_HIDE_DETAIL");
	}

	@Override
	protected String getMenuText() {
		return null;
	}
	
	@Override
	protected String getGroupMenuText() {
	    return Messages.getString("ID_MENU_ITEM_GROUP_HIDE");
	}
	
	@Override
	protected int getMnemonic() {
	    return Mnemonics.getString("ID_MNEMONIC_MENU_DATA_GROUPHIDE").charAt(0);
	}
}
