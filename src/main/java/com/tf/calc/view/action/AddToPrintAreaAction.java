/*
 * Adds the cells currently selected on the active sheet to that sheet's print area and records the
 * change for undo. actionPerformed copies the old print area, grid color, header and footer,
 * merges the selection ranges into the print area, stores a copy back on the sheet, and then reads
 * the same four values again. Both snapshots go into one PrintAreaEdit, which is posted to the
 * book view before the view is repainted.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcSheet;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcSheetView;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.undo.PrintAreaEdit;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.ctrl.ControlStateCondition;
import com.tf.cvcalc.doc.CellSelection;
import com.tf.cvcalc.doc.HeaderFooter;
import com.tf.cvcalc.doc.RangeList;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.ConditionalAction;
import com.tf.cvcalc.view.ui.SelectionCondition;
import com.tf.cvcalc.view.ui.SheetStateCondition;
import com.tf.cvcalc.view.ui.WindowCondition;

public class AddToPrintAreaAction extends ConditionalAction {
	/**
	 * Shared instance; the action is enabled only when all four conditions hold.
	 */
	public static final AddToPrintAreaAction INSTANCE = new AddToPrintAreaAction(
			new ActionCondition[] { ControlStateCondition.INSTANCE, WindowCondition.INSTANCE,
					SheetStateCondition.INSTANCE, SelectionCondition.INSTANCE });

	public static final String ACTION_KEY = "AddToPrintArea";

	protected AddToPrintAreaAction(ActionCondition[] conditions) {
		super(ACTION_KEY, conditions);
	}

	@Override
	protected String getIconPath() {
		return null;
	}

	@Override
	protected int getMnemonic() {
		return CalcMnemonics.getString("ID_MNEMONIC_POPMENU_ADD_TO_PAGEBREAK").charAt(0);
	}

	@Override
	protected String getDescription() {
		return CalcStrings.getString("ID_DESC_ADD_TO_PRINT_AREA");
	}

	@Override
	protected String getLabel() {
		return CalcStrings.getString("ID_TOOLTIP_ADD_TO_PRINT_AREA");
	}

	@Override
	protected String getMenuLabel() {
		return CalcStrings.getString("ID_MENU_ITEM_ADD_TO_PRINT_AREA");
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void actionPerformed(ActionEvent ev) {
		CalcWindow cw = WindowManager.getActiveWindow();
		if (cw != null) {
			BookView view = WindowManager.getActiveWindow().getBookView();
			CalcSheetView ctrl = view.getSheetView();
			CalcSheet sheet = (CalcSheet) view.getDocument().getActiveSheet();
			CellSelection cell = sheet.getSelection();
			RangeList oldPrintArea = null;
			RangeList printArea = sheet.getPrintArea();

			// With no print area yet, oldPrintArea stays null and a new empty list for this
			// sheet's index receives the selection. An existing area is duplicated first, so
			// addRanges does not change the before-state.
			if (printArea != null) {
				oldPrintArea = printArea.duplicate();
			} else {
				printArea = new RangeList(sheet.getSheetIndex());
			}

			int oldGridColor = sheet.getPrintOptions().getGridColor();
			HeaderFooter oldHeader = sheet.getHeader().clone();
			HeaderFooter oldFooter = sheet.getFooter().clone();

			printArea.addRanges(cell.getRanges());
			// A duplicate is stored so the sheet does not share the list this method keeps using.
			// The area is then read back because the after-state must be whatever the sheet now
			// holds.
			sheet.setPrintArea(printArea.duplicate());
			RangeList newPrintArea = null;
			printArea = sheet.getPrintArea();

			if (printArea != null) {
				newPrintArea = printArea.duplicate();
			}

			int newGridColor = sheet.getPrintOptions().getGridColor();
			HeaderFooter newHeader = sheet.getHeader().clone();
			HeaderFooter newFooter = sheet.getFooter().clone();

			// The arguments go footer before header on both the old and the new side.
			PrintAreaEdit edit = new PrintAreaEdit(view, sheet, oldPrintArea,
					oldGridColor, oldFooter, oldHeader, newPrintArea,
					newGridColor, newFooter, newHeader);

			view.beginEdit();
			view.postEdit(edit);
			view.endEdit();

			// When page breaks are drawn, the whole book view is repainted; otherwise only the
			// sheet view is.
			if (sheet.isPageBreakPreview() || sheet.isShowPageBreak()) {
				view.repaint();
			}else {
				ctrl.repaint();
			}
		}
	}
}
