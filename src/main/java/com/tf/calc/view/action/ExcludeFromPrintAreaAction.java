/*
 * Removes selected ranges from the active sheet's print area and records the change as an undoable
 * PrintAreaEdit. actionPerformed snapshots the print area and page break state, drops each print
 * area range that exactly equals a selected range, and stores the remainder. If nothing is left,
 * it stores null instead. It then snapshots the resulting state, posts both snapshots in one edit
 * between beginEdit and endEdit, and repaints.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import com.tf.calc.doc.Messages;
import com.tf.calc.doc.Mnemonics;
import com.tf.calc.doc.Sheet;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.SheetView;
import com.tf.calc.view.undo.PrintAreaEdit;
import com.tf.cvcalc.ctrl.ActionState;
import com.tf.cvcalc.ctrl.DocumentOpenState;
import com.tf.cvcalc.doc.CellRangeList;
import com.tf.cvcalc.doc.PageBreakList;
import com.tf.cvcalc.doc.Selection;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.CellSelectionState;
import com.tf.cvcalc.view.ui.NotEditingState;
import com.tf.cvcalc.view.ui.SheetUnprotectedState;

/**
 * Removes the selected ranges from the print area of the active sheet.
 */
public class ExcludeFromPrintAreaAction extends CalcAction {

	/** an action ID for this action */  
	public static final String ACTION_ID = "ExcludeFromPrintArea";

	/** this class has only one instance */
	public final static ExcludeFromPrintAreaAction INSTANCE = new ExcludeFromPrintAreaAction(new ActionState[] {
        	DocumentOpenState.INSTANCE,
    	    NotEditingState.INSTANCE, 
    	    SheetUnprotectedState.INSTANCE, 
    	    CellSelectionState.INSTANCE
	});
	/**
	 * @param states
	 */
	protected ExcludeFromPrintAreaAction(ActionState[] states) {
		super(ACTION_ID, states);
	}

	protected String getIconPath() {
		return null;
	}

	protected String getDescription() {
		return Messages.getString("ID_DESC_EXCLUDE_FROM_PRINT_AREA");
	}

	protected String getTooltip() {
		return Messages.getString("ID_TOOLTIP_EXCLUDE_FROM_PRINT_AREA");
	}

	protected String getMenuText() {
		return Messages.getString("ID_MENU_ITEM_EXCLUDE_FROM_PRINT_AREA");
	}

	protected int getMnemonicKey() {
		return Mnemonics.getString("ID_MNEMONIC_POPMENU_EXCLUDE_FROM_PRINT_AREA").charAt(0);
	}

	/**
	 * The action does nothing when there is no active window or when the sheet has no print area.
	 * In that case no edit is posted.
	 */
	public void actionPerformed(ActionEvent e) 
	{
		CalcWindow window = WindowManager.getActiveWindow();

		if (window != null) {
			BookView bookView = window.getBookView();
			SheetView sheetView = bookView.getActiveSheetView();
			Sheet sheet = bookView.getBook().getActiveSheet();
			Selection activeSheetSelection = sheet.getSelection();
			//calculate the range to exclude from the print range
			CellRangeList oldPrintArea = null;
			CellRangeList printArea = sheet.getPrintArea();

			if(printArea == null){
				return;
			}
			if (printArea != null) {
				// The copy is taken before the loop below modifies printArea, the list returned by
				// getPrintArea, so the undo snapshot keeps the ranges that are removed.
				oldPrintArea = printArea.copy();
			}

			int oldPrintBreak = sheet.getPrintSetup().getPageBreakMode();
			PageBreakList oldColPrintBreakUnits = (PageBreakList) sheet.getColumnPageBreaks().clone();
			PageBreakList oldRowPrintBreakUnits = (PageBreakList) sheet.getRowPageBreaks().clone();
			
			// A print area range is removed only when it equals a selected range. A selection that
			// merely overlaps or contains a print range removes nothing. For example, print area
			// [A1:B2, D1:E5] with selection D1:E5 leaves [A1:B2], while selection D1:D3 leaves
			// both ranges. The break stops after the first match, so each selected range removes
			// at most one entry.
			for(int i=0; i<activeSheetSelection.size();i++){

				for(int j=0;j<printArea.size();j++){
					if (printArea.get(j).equals(activeSheetSelection.get(i))) {
						printArea.remove(j);
						break;
					}
				}

			}


			//apply new print range
			if(printArea.size()>0){
				// An emptied list is replaced by null, so the sheet never holds an empty print
				// area from this action.
				sheet.setPrintArea(printArea.copy());
			}
			else{
				sheet.setPrintArea((CellRangeList) null);
			}
			CellRangeList newPrintArea = null;
			// The state is read back from the sheet after setting it, so the recorded new state
			// includes any changes setPrintArea made to page breaks or mode.
			CellRangeList rowUnits = sheet.getPrintArea();

			if (rowUnits != null) {
				newPrintArea = rowUnits.copy();
			}
		    
			int newPrintBreak = sheet.getPrintSetup().getPageBreakMode();
			PageBreakList newColPrintBreakUnits = (PageBreakList) sheet.getColumnPageBreaks().clone();
			PageBreakList newRowPrintBreakUnits = (PageBreakList) sheet.getRowPageBreaks().clone();

			PrintAreaEdit edit = new PrintAreaEdit(bookView,
					sheet,oldPrintArea,
					oldPrintBreak ,oldRowPrintBreakUnits, oldColPrintBreakUnits,
					newPrintArea, newPrintBreak ,newRowPrintBreakUnits, 
					newColPrintBreakUnits);
			
			    bookView.beginEdit();
			    bookView.postEdit(edit);
			    bookView.endEdit();
			    // When page breaks are shown, the whole book view is repainted. Otherwise only the
			    // active sheet view is repainted.
			    if (sheet.isPageBreakPreview() || sheet.isShowPageBreaks()) {
			    	bookView.repaint();
			    } else {
			    	sheetView.repaint();	
			    }
		}
	}

}
