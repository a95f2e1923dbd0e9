/*
 * Opens a settings dialog for the pivot-table field under the active cell of the current sheet.
 * actionPerformed takes the window's pivot controller, asks the table's grid which region holds
 * the active cell, and reads the cell's field index. The region and that index pick either a
 * FieldSettingsDialog or a DataFieldSettingsDialog. The chosen dialog is then packed, placed
 * relative to the window and shown. Cells that resolve to no dialog end the action quietly.
 */
package com.tf.calc.view.action;

import java.awt.Component;
import java.awt.event.ActionEvent;

import com.tf.calc.ctrl.PivotControlCondition;
import com.tf.calc.ctrl.pivot.PivotController;
import com.tf.calc.ctrl.pivot.PivotGrid;
import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.pivot.PivotTable;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.dlg.DataFieldSettingsDialog;
import com.tf.calc.view.dlg.FieldSettingsDialog;
import com.tf.calc.view.pivot.PivotViewUtils;
import com.tf.calc.view.ui.PivotDataFieldCondition;
import com.tf.calc.view.ui.PivotFieldCondition;
import com.tf.calc.view.ui.PivotLabelCondition;
import com.tf.calc.view.ui.PivotTableCondition;
import com.tf.cvcalc.ctrl.Condition;
import com.tf.cvcalc.doc.Selection;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.dlg.CalcDialog;
import com.tf.cvcalc.view.ui.ConditionalAction;
import com.tf.cvcalc.view.ui.SheetProtectionCondition;

public class PivotFieldSettingsAction2 extends ConditionalAction {

	public static final String NAME = "PivotFieldSettings";
	public static final PivotFieldSettingsAction2 INSTANCE = new PivotFieldSettingsAction2(new Condition[] {
		PivotTableCondition.INSTANCE,
		PivotFieldCondition.INSTANCE,
		PivotDataFieldCondition.INSTANCE,
		PivotControlCondition.INSTANCE,
		SheetProtectionCondition.INSTANCE,
        PivotLabelCondition.INSTANCE
	});

	protected PivotFieldSettingsAction2(Condition[] conditions) {
		super("PivotFieldSettings", conditions);
	}

	public void actionPerformed(ActionEvent e) {
	    CalcWindow calcWindow = WindowManager.getActiveWindow();
	    if (calcWindow == null) {
	        return ;
	    }
	    PivotController controller = calcWindow.getPivotController();
	    if (controller == null) {
	        return ;
	    }
        // Only the active cell counts: a multi-cell selection is reduced to its active row and
        // column.
        Selection activeRange = calcWindow.getCurrentSheet().getSelection();
	    int row = activeRange.getActiveRow() ;      
	    int column = activeRange.getActiveColumn() ;
	    CalcDialog dialog = null;
	    PivotTable pivotTable = controller.getPivotTable();
	    PivotGrid pivotGrid = pivotTable.getGrid();
	    
	    // The region type picks which settings dialog opens: 0 the page fields, 1 the column
	    // labels, 2 the row labels, 3 through the data field list; any other value opens nothing.
	    byte type = pivotGrid.getRegionType(row, column);
	    // The field of the cell, its button or any of its items; -1 on the totals' labels.
	    int cellField = type < 0 ? -1 : pivotTable.getCellInfo(row, column)[1];
	    switch (type) {
        case PivotTable.PAGE: {
            // Page fields open the field dialog even when cellField is -1, unlike the column and
            // row cases, which check for it.
            dialog = new FieldSettingsDialog(calcWindow, pivotTable, cellField
                            , true, type);
            }
            break;
        case PivotTable.COLUMN: {
            // The totals' labels open no dialog.
            if (cellField != -1) {
                int columnAxisItem = cellField;
                // A field index of -2 opens the data field dialog instead. The data field index is
                // then worked out from the cell's region and position by PivotViewUtils.
                if (columnAxisItem == -2) {
                    int dataFieldIndex = PivotViewUtils.getDataFieldIndex(pivotTable, pivotGrid, type, row, column);
                    dialog = new DataFieldSettingsDialog(calcWindow, pivotTable, dataFieldIndex, true);
                } else {
                    dialog = new FieldSettingsDialog(calcWindow, pivotTable, columnAxisItem
                            , true, type);
                }
            }
        }
            break;
        case PivotTable.ROW: {
            int rowAxisItem = cellField;
            if (rowAxisItem != -1) {
                // Handled the same way as the -2 case on the column axis.
                if (rowAxisItem == -2) {
	                int dataFieldIndex = PivotViewUtils.getDataFieldIndex(pivotTable, pivotGrid, type, row, column);
	                dialog = new DataFieldSettingsDialog(calcWindow, pivotTable, dataFieldIndex, true);
                } else {
	                dialog = new FieldSettingsDialog(calcWindow, pivotTable, rowAxisItem
	                        , true, type);
                }
            }
        }
            break;
        case PivotTable.DATA: {
        	// With no data fields nothing opens. With exactly one, index 0 is used without asking
        	// the grid, so a table holding one data field always edits field 0.
        	int dataFieldCount = pivotTable.getDataFields().size();
        	if (dataFieldCount > 0) {
	        	int dataFieldIndex = 0;
	        	if (dataFieldCount == 1) {
	        		dataFieldIndex = 0;
	        	} else {
		        	// With several data fields, the cell's position decides which one is edited.
		        	dataFieldIndex = PivotViewUtils.getDataFieldIndex(pivotTable, pivotGrid, type, row, column);
	        	}
		        dialog = new DataFieldSettingsDialog(calcWindow, pivotTable, dataFieldIndex, true);
        	}
        }
            break;
        default:
            break;
        }

        // Reached when the region matched no case, or when the matching branch found no field to
        // edit.
        if (dialog == null) {
            return ;
        }
        dialog.pack();
        // The cast assumes that the active CalcWindow is a Component.
        dialog.setLocationRelativeTo((Component) calcWindow);
        dialog.setVisible(true);
	}

	protected String getIconPath() {
		return "com/tf/calc/view/images/pivot/fieldSettings.png";
	}
	
	public boolean opensDialog() {
		return true;
	}

	protected String getDescription() {
		return null;
	}

	protected String getTooltip() {
		return CalcStrings.get("ID_POPUP_ITEM_PIVOT_FIELD_SETTINGS");
	}
	
	@Override
	protected int getMnemonic() {
		// Uses only the first character of the localized mnemonic; an empty string would throw
		// StringIndexOutOfBoundsException.
		return CalcMnemonics.get("ID_MNEMONIC_PIVOT_FIELD_SETTING").charAt(0);
	}
}
