/*
 * Changes the number format of one data field in the pivot table of the active window.
 * actionPerformed first picks which data field is meant, using the field count, the pivot focus
 * and the active cell. It then opens NumberFormatDialog with that field's current format index
 * and, only when the user picks a different index, passes an updated format object and the field
 * index to PivotUpdater.applyNumberFormat. The action is popup-only and returns no icon or
 * description.
 */
package com.tf.calc.view.action;

import com.tf.calc.ctrl.PivotNumberFormatCondition;
import com.tf.calc.ctrl.pivot.PivotGrid;
import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.pivot.PivotInfo;
import com.tf.calc.doc.pivot.PivotNumberFormat;
import com.tf.calc.doc.pivot.PivotTable;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.PivotFocus;
import com.tf.calc.view.dlg.NumberFormatDialog;
import com.tf.calc.view.pivot.PivotUpdater;
import com.tf.calc.view.pivot.PivotViewUtil;
import com.tf.calc.view.ui.PivotEditCondition;
import com.tf.calc.view.ui.PivotSelectedCondition;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.doc.Selection;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.BaseCalcAction;
import com.tf.cvcalc.view.ui.NotEditingCondition;

import java.awt.event.ActionEvent;

public class PivotDataFieldNumberFormatAction extends BaseCalcAction {
	
	public static final String ACTION_NAME = "PivotDataFieldNumberFormat";

	public static final PivotDataFieldNumberFormatAction INSTANCE = new PivotDataFieldNumberFormatAction(
			new ActionCondition[] { PivotSelectedCondition.INSTANCE,
				PivotNumberFormatCondition.INSTANCE,
				NotEditingCondition.INSTANCE,
				PivotEditCondition.INSTANCE});


	protected PivotDataFieldNumberFormatAction(ActionCondition[] controllerClass) {
		super(ACTION_NAME, controllerClass);
	}


	public void actionPerformed(ActionEvent e) {
		CalcWindow wnd = WindowManager.getActiveWindow();
		if (wnd == null) {
			return;
		}

		/**
		 * Get PivotGrid
		 */
		PivotGrid grid = wnd.getPivotGrid();
		// Without a pivot grid there is no pivot info to read, so the action ends here.
		if (grid == null) {
			return;
		}

		BookView bookView = wnd.getBookView();
		PivotFocus selection = bookView.getPivotFocus();
		
		PivotInfo pivotInfo = grid.getPivotInfo();
		
		int selectedfieldIndex = -1;
		
		// With no data fields nothing happens, and with exactly one field index 0 is used whatever
		// the focus; only with two or more does the focused axis decide.
		if (pivotInfo.getDataFields().getFieldCount() < 1) {
			return;
		} else if (pivotInfo.getDataFields().getFieldCount() == 1) {
			selectedfieldIndex = 0;
		} else {
			// On the data axis the field is looked up from the active cell's row and column,
			// measured against the pivot table's location.
			if (selection.getAxis() == PivotTable.DATA) {
				Selection sumRng = bookView.getCurrentSheet().getSelection();
				selectedfieldIndex = PivotViewUtil.findDataFieldIndex(pivotInfo, pivotInfo.getLocation(), selection.getAxis(), sumRng.getActiveRow(), sumRng.getActiveColumn());
			}
			else if ((selection.getAxis() == PivotTable.COLUMN && pivotInfo.getColumnFields().size() == 0)
					|| (selection.getAxis() == PivotTable.ROW && pivotInfo.getRowFields().size() == 0)) {
				// A column or row focus with no fields on that axis gives no field to format, so
				// the action ends without a dialog.
				return ;
			}
			else {
				// The focus position is treated as one-based here: a position of 2 selects data
				// field index 1.
				selectedfieldIndex = selection.getPosition() - 1;
			}
		}
		
		// The index stays at -1 unless one of the cases above set it, and a negative index skips
		// the dialog.
		if (selectedfieldIndex >= 0) {
			
			PivotNumberFormat numInfo = pivotInfo.getDataFields().getField(selectedfieldIndex).getNumberFormat();
			NumberFormatDialog dlg = new NumberFormatDialog(wnd, numInfo.getFormatIndex(), true);
			int numFormat = dlg.showDialog();
			// Choosing the same index as the current one, for example closing with the preset
			// value, leaves the pivot untouched.
			if (numInfo.getFormatIndex() != numFormat) {
				// setFormatIndex is called on the result of copy(), not on the format object read
				// from the field, and the dialog result is narrowed to short.
				numInfo = numInfo.copy();
				numInfo.setFormatIndex((short) numFormat);
				PivotUpdater.applyNumberFormat(bookView, grid, numInfo, selectedfieldIndex);
			}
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
	protected String getTooltip() {
		return CalcStrings.getString("ID_POPUP_ITEM_PIVOT_NUMBER_FORMAT");
	}

	/**
	 * {@inheritDoc}
	 */
	protected int getMnemonic() {
		String str = CalcMnemonics.getString("ID_MNEMONIC_PIVOT_FIELD_NUMBER_FORMAT");
		// The mnemonic is the first character of the localized string; an empty string would throw
		// StringIndexOutOfBoundsException.
		return str.charAt(0);
	}


	/* (non-Javadoc)
	 * @see com.tf.cvcalc.view.ui.BaseCalcAction#isPopupOnly()
	 */
	@Override
	public boolean isPopupOnly() {
		// Returning true marks this action as offered only from a popup menu.
		return true;
	}
}
