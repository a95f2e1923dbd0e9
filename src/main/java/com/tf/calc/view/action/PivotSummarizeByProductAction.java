/*
 * Popup action that switches one pivot data field to the product summary function and renames it
 * to match. It reads the active window's pivot table controller and the BookView's current
 * PivotCell, works out which data field is meant, changes its function code and name, then hands
 * the field and its index to DataFieldUpdater. It returns early when there is no window, no pivot
 * controller or no data field.
 */
package com.tf.calc.view.action;

import com.tf.calc.ctrl.SheetEditController;
import com.tf.calc.ctrl.pivot.PivotTableController;
import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.pivot.DataField;
import com.tf.calc.doc.pivot.PivotTable;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.BookView;
import com.tf.calc.view.PivotCell;
import com.tf.calc.view.pivot.DataFieldUpdater;
import com.tf.calc.view.pivot.PivotViewUtil;
import com.tf.calc.view.ui.PivotController;
import com.tf.cvcalc.doc.CellSelection;
import com.tf.cvcalc.view.FrameManager;
import com.tf.cvcalc.view.ui.PopupMenuController;

import java.awt.event.ActionEvent;

/**
 * [Pivot] Sets the summary function of the selected data field to product.
 */
public class PivotSummarizeByProductAction extends com.tf.cvcalc.view.ui.CalcAction {

    public static final String actionName = "PivotDataFieldSummarizeByProduct";
    public static final PivotSummarizeByProductAction INSTANCE = new PivotSummarizeByProductAction(new com.tf.cvcalc.ctrl.ActionController[]{ PivotController.INSTANCE, SheetEditController.INSTANCE, PopupMenuController.INSTANCE});

    protected PivotSummarizeByProductAction(com.tf.cvcalc.ctrl.ActionController[] controls) {
        super(actionName, controls);
    }
    
    @Override
    public void actionPerformed(ActionEvent a) {
        CalcWindow calcWindow = FrameManager.getActiveFrame();
        if (calcWindow == null)  {
            return;
        }
        
        PivotTableController pivotCtrl = calcWindow.getPivotTableController();
        if (pivotCtrl == null) {
            return;
        }
        
        BookView bookView = calcWindow.getBookView();
        PivotCell pivotCell = bookView.getPivotCell();
        PivotTable page = pivotCtrl.getPivotTable();
        int idx;
        
        // Field choice: a single data field is always index 0; in the data area the index comes
        // from the active cell's row and column; on the data-field area the cell index is
        // one-based, so index 2 selects field 1; item type 0 selects none; any other cell falls
        // back to field 0.
        if (page.getDataFields().getCount() < 1) {
            return;
        } else if (page.getDataFields().getCount() == 1) {
            idx = 0;
        } else if (pivotCell.getArea() == PivotTable.DATA) {
            CellSelection model = bookView.getActiveSheet().getSelection();
            idx = PivotViewUtil.findDataFieldIndex(page, page.getDataAxis(), pivotCell.getArea(), model.getActiveRow(), model.getActiveColumn());
        } else if (pivotCell.getArea() == page.getDataArea()) {
            idx = pivotCell.getIndex() - 1;
        } else if (pivotCell.getItemType() == 0) {
            idx = -1;
        } else {
            idx = 0;
        }
        
        // Any negative index skips the whole update, so the pivot table stays unchanged and
        // DataFieldUpdater is not called.
        if (idx >= 0) {
            DataField dataField = page.getDataFields().getItem(idx).getDataField();
            dataField.setFunction((byte) 5); // product
            // The name becomes the prefix for function code 5 followed by the source field name;
            // when no source name is extracted (null) the old name is kept while the function
            // still changes.
            String subtotalTxt = PivotViewUtil.getSourceFieldName(dataField.getName());
            if (subtotalTxt != null) {
                dataField.setName(DataField.getFunctionPrefix(5) + subtotalTxt);
            }
            
            // The updater receives the changed field together with the same index used to look it
            // up.
            DataFieldUpdater.update(bookView, pivotCtrl, dataField, idx);
        }
    }
    
    @Override
    protected String getIconPath() {
        return null;
    }

    @Override
    protected String getDescription() {
        return null;
    }
    
    @Override
    protected String getPopupText() {
        return CalcStrings.get("ID_POPUP_ITEM_PIVOT_SUMMARIZE_BY_PRODUCT");
    }
    
    @Override
    protected int getMnemonic() {
        return CalcMnemonics.get("ID_MNEMONIC_PIVOT_DATA_SUMMARIZE_BY_PRODUCT").charAt(0);
    }
}
