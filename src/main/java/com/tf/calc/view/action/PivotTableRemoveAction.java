/*
 * Removes the part of the active pivot table that lies under the active cell. PivotHitTester fills
 * a PivotHitInfo with the area type, button type, item index and field positions for that cell.
 * The switch then picks the matching PivotViewCommands removal, or turns off a grand total. Area
 * types other than page, row, column and data change nothing. Afterwards the field-list popup is
 * hidden if it is attached, and nothing happens without an editor or pivot controller.
 */
package com.tf.calc.view.action;

import com.tf.calc.ctrl.SheetStatePolicy;
import com.tf.calc.ctrl.pivot.PivotCellMap;
import com.tf.calc.ctrl.pivot.PivotController;
import com.tf.calc.doc.CalcMessages;
import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.pivot.PivotField;
import com.tf.calc.doc.pivot.PivotFieldMap;
import com.tf.calc.doc.pivot.PivotOptions;
import com.tf.calc.doc.pivot.PivotTable;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.PivotHitInfo;
import com.tf.calc.view.pivot.PivotHitTester;
import com.tf.calc.view.pivot.PivotViewCommands;
import com.tf.calc.view.ui.PivotStatePolicy;
import com.tf.calc.view.ui.PivotTableStatePolicy;
import com.tf.cvcalc.ctrl.ActionStatePolicy;
import com.tf.cvcalc.doc.SelectionInfo;
import com.tf.cvcalc.view.EditorContext;
import com.tf.cvcalc.view.ui.AbstractCalcAction;
import com.tf.cvcalc.view.ui.ChartSheetPolicy;

import java.awt.event.ActionEvent;
import java.util.List;

public class PivotTableRemoveAction extends AbstractCalcAction {
    
    public static final String ACTION_KEY = "PivotTableRemove";
    
    public static final PivotTableRemoveAction INSTANCE = new PivotTableRemoveAction(
            new ActionStatePolicy[] {PivotTableStatePolicy.INSTANCE, SheetStatePolicy.INSTANCE, ChartSheetPolicy.INSTANCE, PivotStatePolicy.INSTANCE});
    
    /**
     * This constructor lets a subclass reuse the removal logic under another action key.
     */
    protected PivotTableRemoveAction(final String actionKey, final ActionStatePolicy[] actionStatePolicies) {
        super(actionKey, actionStatePolicies);
    }
    
    protected PivotTableRemoveAction(final ActionStatePolicy[] actionStatePolicies) {
        super(ACTION_KEY, actionStatePolicies);
    }

    public void actionPerformed(final ActionEvent e) {
        
        final CalcWindow editor = EditorContext.getActiveEditor();
        if(editor == null) {
            return;
        }
        
        final PivotController pivotCtrl = editor.getPivotController();
        if(pivotCtrl == null) {
            return;
        }
        
        // The active cell of the active sheet is the only position that is hit-tested.
        final SelectionInfo sheetInfo = editor.getBook().getActiveSheet().getSelectionInfo();
        final PivotTable pivotTable = pivotCtrl.getPivotTable();
        int col = sheetInfo.getActiveColumn();
        int row = sheetInfo.getActiveRow();
        final BookView bookView = editor.getBookView();
        
        // Checks the selected cell selects either "button" or "field".
        final PivotCellMap pivotTableGroup = pivotCtrl.getPivotTable().getCellMap();
        final PivotHitInfo pivotInfo = new PivotHitInfo();
        // hitTest fills pivotInfo and returns the fields at that spot. That list is read only when
        // removing a data field from a row or column area.
        final List pivotFieldList = PivotHitTester.hitTest(pivotTable, pivotInfo, col, row);
        
        byte type = pivotInfo.getAreaType();
        switch (type) {
        	case PivotTable.PAGE: {
        		final PivotFieldMap field = pivotTable.getFieldMap();
        		// The field index from the cell map selects both the field id passed to removeItem
        		// and the field position.
        		int fieldIdx = pivotTableGroup.getCellInfo(col, row).getFieldIndex();
        		PivotViewCommands.removeItem(bookView, pivotCtrl, type, field.getFieldId(fieldIdx).intValue(),
        		        fieldIdx);
        		break;
        	}
        	case PivotTable.COLUMN:            	
            case PivotTable.ROW: {
            	// For button type 13, the grand total for the hit axis is switched off, the
            	// controller is refreshed, and the changed options are applied to the view in that
            	// order.
            	if(pivotInfo.getButtonType() == 13) {
            	    PivotOptions pivotBC = pivotTable.getSettings().getOptions();
            	    if(type == PivotTable.COLUMN) {
            	        pivotBC.setColumnGrandTotal(false);
            	    } else {
            	        pivotBC.setRowGrandTotal(false);
            	    }
            	    pivotCtrl.refresh();
            	    PivotViewCommands.applyOptions(bookView, pivotCtrl, pivotTable.getLayout(), pivotBC, true);
            	} else {
	            	int intIdx = pivotInfo.getItemIndex();
					// An item index of -2 switches to field-level removal at the hit field
					// position: the whole field if isFieldSelected, otherwise the data field at
					// the hit list index.
					if(intIdx == -2) {
						intIdx = pivotInfo.getFieldPosition();
						if (pivotInfo.isFieldSelected()) {
	            	        PivotViewCommands.removeField(bookView, pivotCtrl, type, intIdx);
	            		} else {
							PivotViewCommands.removeDataField(bookView, pivotCtrl, 
								((PivotField)pivotFieldList.get(pivotInfo.getListIndex()))
									.getIndex());
	            		}
	            	} else {
	            		// Any other item index removes that single item within the field at the
	            		// hit position.
	            		PivotViewCommands.removeItem(bookView, pivotCtrl, type, intIdx, pivotInfo.getFieldPosition());
	            	}
            	}
            	break;
            }
        	case PivotTable.DATA: {
        		int size = pivotTable.getDataFieldList().getCount();
        		// With one data field, index 0 is removed whatever was hit. With several, the hit
        		// column or row index picks the field on the axis that carries the data
        		// orientation. With none, nothing is removed.
        		if(size == 1) {
        			PivotViewCommands.removeDataField(bookView, pivotCtrl, 0);
        		} else if(size > 1) {
					final byte calcOrientation = pivotTable.getDataOrientation();
					int index = 0;
					if (calcOrientation == PivotTable.COLUMN) {
						index = pivotTable.getColumnAxis()
								.getFields().get(pivotInfo.getColumnIndex()).getIndex();
					} else {
						index = pivotTable.getRowAxis()
								.getFields().get(pivotInfo.getRowIndex()).getIndex();
					}
					PivotViewCommands.removeDataField(bookView, pivotCtrl, index);
				}
        		break;
        	}
    	}
        
        // The popup is hidden only when it currently has a parent.
        if (bookView.getFieldListPopup().getParent() != null) {
            bookView.getFieldListPopup().hidePopup();
        }
    }

    @Override
    protected String getIconPath() {
        return "com/tf/calc/view/images/pivot/remove.png";
    }

    @Override
    protected String getDescription() {
        return null;
    }

    @Override
    protected String getTooltip() {
        return CalcMessages.getString("ID_POPUP_ITEM_PIVOT_REMOVE");
    }

    protected int getMnemonic() {
        final String mnemonic = CalcMnemonics.lookup("ID_MNEMONIC_PIVOT_REMOVE");
        
        // The key code is the first character of the looked-up mnemonic string.
        return mnemonic.charAt(0);
    }

}
