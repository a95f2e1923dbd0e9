package com.tf.calc.view.action;

import java.awt.Component;
import java.awt.event.ActionEvent;

import com.tf.calc.ctrl.PivotControlCondition;
import com.tf.calc.ctrl.pivot.PivotController;
import com.tf.calc.ctrl.pivot.PivotGrid;
import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.pivot.PivotCellLocator;
import com.tf.calc.doc.pivot.PivotColumnAxis;
import com.tf.calc.doc.pivot.PivotRowAxis;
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
import com.tf.cvcalc.doc.CellRange;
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
	    CalcWindow calcWindow = (CalcWindow)WindowManager.getActiveWindow();
	    if (calcWindow == null) {
	        return ;
	    }
	    PivotController controller = calcWindow.getPivotController();
	    if (controller == null) {
	        return ;
	    }
        Selection activeRange = calcWindow.getCurrentSheet().getSelection();
	    int row = activeRange.getActiveRow() ;      
	    int column = activeRange.getActiveColumn() ;
	    CalcDialog dialog = null;
	    PivotTable pivotTable = controller.getPivotTable();
	    PivotGrid pivotGrid = pivotTable.getGrid();
	    
	    // The region type picks which settings dialog opens: 0 is handled through the data region,
	    // 1 the column labels, 2 the row labels, 3 through the data field list; any other value
	    // opens nothing.
	    byte type = pivotGrid.getRegionType(row, column);
	    switch (type) {
        case 0: {
            CellRange dataRegion = pivotGrid.getDataRegion();
            // Maps the active cell to a value slot via the data layout, then through the data
            // field order to the field index the dialog edits.
            int vIndex = PivotCellLocator.getValueIndex(pivotTable.getDataLayout(), dataRegion, row, column) ;
            int dataFieldIndex = pivotTable.getDataFieldOrder().get(vIndex);

            dialog = new FieldSettingsDialog(calcWindow, pivotTable, dataFieldIndex
                            , true, type);
            }
            break;
        case 1: {
            // Offset of the active column from the left edge of the column label region; e.g.
            // column 7 with the region starting at 5 gives axis slot 2.
            int logicColumn = column - pivotGrid.getColumnLabelRegion().getFirstColumn();
            PivotColumnAxis symbolSet = pivotTable.getColumnAxis();
            // Cells right of the last axis field open no dialog.
            if (logicColumn < symbolSet.size()) {
                int columnAxisItem = symbolSet.getField(logicColumn);
                // A field value of -2 marks the data pseudo-field, which is edited through the
                // data field dialog instead of the field dialog.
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
        case 2: {
            CellRange rowLabelRegion = pivotGrid.getRowLabelRegion();
            int logicRow = 0;
            // On the first row of the row label region the row fields sit side by side, so the
            // slot comes from the column offset; below it, from the row offset minus one header
            // row. E.g. row 12 with the region starting at 10 gives slot 1.
            if (row == rowLabelRegion.getFirstRow()) {
                logicRow = column - rowLabelRegion.getFirstColumn();
            } else {
            	logicRow = row - rowLabelRegion.getFirstRow() - 1;
            }
            PivotRowAxis symbolSet = pivotTable.getRowAxis();
            int rowAxisItem = 0;
            if (logicRow < symbolSet.size()) {
                rowAxisItem = symbolSet.getField(logicRow);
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
        case 3: {
        	// With no data fields nothing opens; with exactly one the index is always 0 and no
        	// lookup is needed.
        	int dataFieldCount = pivotTable.getDataFields().size();
        	if (dataFieldCount > 0) {
	        	int dataFieldIndex = 0;
	        	if (dataFieldCount == 1) {
	        		dataFieldIndex = 0;
	        	} else {
		        	dataFieldIndex = PivotViewUtils.getDataFieldIndex(pivotTable, pivotGrid, type, row, column);
	        	}
		        dialog = new DataFieldSettingsDialog(calcWindow, pivotTable, dataFieldIndex, true);
        	}
        }
            break;
        default:
            break;
        }

        // Any branch that found no editable field leaves the dialog null and the action quietly
        // ends.
        if (dialog == null) {
            return ;
        }
        // Sized before centring so the location is computed from the final size.
        dialog.pack();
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
		return CalcMnemonics.get("ID_MNEMONIC_PIVOT_FIELD_SETTING").charAt(0);
	}
}
