/*
 * Sets the subtotal function of one data field in the active pivot table to code 2, renames the
 * field with the matching prefix, and applies the change through PivotActions.updateDataField.
 * Most of the work is choosing the field index. With a single data field it is 0; otherwise it
 * depends on which pivot area is selected. A negative index ends the action without changes.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import com.tf.calc.ctrl.PivotTableContext;
import com.tf.calc.ctrl.pivot.PivotTableHandler;
import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.pivot.DataField;
import com.tf.calc.doc.pivot.PivotTable;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.PivotTableView;
import com.tf.calc.view.pivot.PivotActions;
import com.tf.calc.view.pivot.PivotViewUtils;
import com.tf.calc.view.ui.PivotDataFieldContext;
import com.tf.cvcalc.ctrl.ActionContext;
import com.tf.cvcalc.doc.BaseSheet;
import com.tf.cvcalc.doc.CellSelection;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.ContextAction;
import com.tf.cvcalc.view.ui.PopupMenuContext;

public class PivotDataFieldSummarizeByAverageAction extends ContextAction {
	public static final String ACTION_NAME = "PivotDataFieldSummarizeByAverage";

	public static final PivotDataFieldSummarizeByAverageAction INSTANCE =
		new PivotDataFieldSummarizeByAverageAction(new ActionContext[] {
			PivotDataFieldContext.INSTANCE,
			PivotTableContext.INSTANCE,
			PopupMenuContext.INSTANCE
		});

	protected PivotDataFieldSummarizeByAverageAction(ActionContext[] ctxs) {
		super(ACTION_NAME, ctxs);
	}

	@Override
	public void actionPerformed(ActionEvent actionEvent) {
		CalcWindow window = WindowManager.getActiveWindow();
		if (window == null)
			return;

		PivotTableHandler selection = window.getPivotTableHandler();
		if (selection == null) {
			return;
		}
		
		BookView bookView = window.getBookView();
		PivotTableView pivotView = bookView.getPivotTableView();
		PivotTable pivotTable = selection.getPivotTable();

		// A pivot table with no data fields has nothing to change.
		if (pivotTable.getDataFields().getCount() < 1)
			return;
		
		//
		// get target index
		//
		int index; 
		if (pivotTable.getDataFields().getCount() == 1) {
			index = 0;
		} else {
			// In the data area, the field is found from the active cell's position within the
			// pivot range.
			if (pivotView.getSelectedArea() == PivotTable.DATA) {
				BaseSheet model = bookView.getActiveSheet();
				CellSelection range = model.getCellSelection();
				index = PivotViewUtils.findDataFieldIndex(
						pivotTable, pivotTable.getRange(), 
						pivotView.getSelectedArea(), range.getRow(), range.getCol());
			} else if (pivotView.getSelectedArea() == pivotTable.getDataFieldArea()) {
				// The selected index here is one-based. For example, selection 1 maps to field 0,
				// and selection 0 gives -1, which returns below.
				index = pivotView.getSelectedIndex() - 1;
			} else if (pivotView.getSelectionKind() == 0) {
				// Selection kind 0 yields no target field.
				index = -1;
			} else {
				index = 0;
			}
		}
		if (index < 0)
			return;		// no target field in the pivot table
		
		DataField field = pivotTable.getDataFields().getItem(index).getField();
		// The same code 2 is passed to getFunctionPrefix below, so the name prefix matches the
		// function just set.
		field.setSubtotalFunction((byte) 2);
		String fieldName = PivotViewUtils.getBaseFieldName(field.getName());
		// When no base name is found, the field keeps its current name and only the function
		// changes.
		if (fieldName != null) {
			fieldName = DataField.getFunctionPrefix(2) + fieldName;
			field.setName(fieldName);
		}
		
		PivotActions.updateDataField(bookView, selection, field, index);
	}

	protected String getIconPath() {
		return null;
	}

	protected String getDescription() {
		return null;
	}
	
	protected String getTooltip() {
		return CalcStrings.get("ID_POPUP_ITEM_PIVOT_SUMMARIZE_BY_AVERAGE");
	}

	protected int getMnemonic() {
		String mnemonic = CalcMnemonics.get("ID_MNEMONIC_PIVOT_DATA_SUMMARIZE_BY_AVERAGE");
		// The mnemonic string must be non-empty, since only its first character is used.
		return mnemonic.charAt(0);
	}
}
