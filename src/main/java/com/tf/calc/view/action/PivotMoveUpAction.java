/*
 * Moves the selected pivot table entry upward, using the active book view's PivotSelection and the
 * window's PivotController. An item inside a row or column field, or on the data axis, is passed
 * to PivotEditor.moveItem with its current position and the one before it. A selected field
 * header, or any selection on the page axis, moves the whole field from its order to the previous
 * order. After a move, the pivot view is refreshed, and the field list too while it is attached.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;
import java.util.List;

import com.tf.calc.ctrl.PivotMoveCondition;
import com.tf.calc.ctrl.pivot.PivotController;
import com.tf.calc.doc.MnemonicResources;
import com.tf.calc.doc.StringResources;
import com.tf.calc.doc.exception.PivotOperationException;
import com.tf.calc.doc.pivot.PivotField;
import com.tf.calc.doc.pivot.PivotFieldUtil;
import com.tf.calc.doc.pivot.PivotTable;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.PivotSelection;
import com.tf.calc.view.pivot.PivotEditor;
import com.tf.calc.view.pivot.PivotViewUtil;
import com.tf.calc.view.ui.PivotFieldCondition;
import com.tf.calc.view.ui.PivotMoveUpCondition;
import com.tf.calc.view.ui.PivotSelectionCondition;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.CalcBaseAction;
import com.tf.cvcalc.view.ui.SelectionCondition;

public class PivotMoveUpAction extends CalcBaseAction {

    /** Singleton of the ID */
    public static final String ACTION_ID = "PivotTableMoveUp"; //$NON-NLS-1$

    /** Singleton */
    public static final PivotMoveUpAction INSTANCE = new PivotMoveUpAction(
            new ActionCondition[] {
                PivotSelectionCondition.INSTANCE, PivotFieldCondition.INSTANCE, PivotMoveCondition.INSTANCE,
                SelectionCondition.INSTANCE, PivotMoveUpCondition.INSTANCE
            });

    /**
     * constructor
     */
    protected PivotMoveUpAction(ActionCondition[] controller) {
        super(ACTION_ID, controller);
    }

    /**
     * {@inheritDoc}
     */
    public void actionPerformed(ActionEvent e) {

        final CalcWindow window = WindowManager.getActiveWindow();
        if (window == null) {
            return;
        }

        BookView bookView = window.getBookView();
        final PivotSelection pivotSelection = bookView.getPivotSelection();
        final PivotController pivotctrl = window.getPivotController();
        final PivotTable pivotTable = pivotctrl.getPivotTable();

        int curpos = pivotSelection.getFieldIndex();
        // A header selection always takes the field-order branch below, whatever its axis.
        final boolean move_to_first = pivotSelection.isHeader() ? true : false;
        int son_pos;

        if (move_to_first == false && pivotSelection.getAxis() != PivotTable.PAGE) {
            // Field index -2 is moved on PivotTable.DATA, with position minus one as the current
            // slot and position minus two as the slot above it; position 3 passes 2 and 1.
            if(pivotSelection.getFieldIndex() == -2){
                PivotEditor.moveItem(bookView, pivotctrl, (byte) PivotTable.DATA, curpos, pivotSelection.getPosition() - 1, 1, pivotSelection.getPosition() - 2);
            }
            else{
                PivotField field = pivotTable.getField(pivotSelection.getFieldIndex());
                // A collapsed field is expanded before its items are moved.
                if (field.isCollapsed() == true) {
                    field.setCollapsed(false);
                }
                List items = null;
                
                // The axis picks which index list feeds the item lookup: column fields for COLUMN,
                // row fields for anything else.
                if (pivotSelection.getAxis() == PivotTable.COLUMN)
                    items = pivotTable.getColumnFields().getIndexes();
                else
                    items = pivotTable.getRowFields().getIndexes();
    
                // Item indexes are limited to the selection's first to last index, one level below
                // its depth. Position is 1-based here: position 3 reads entries 2, the moved item,
                // and 1, the item above it, so position must be at least 2.
                List lst = PivotFieldUtil.getItemIndexes(items, pivotSelection.getFirstIndex(), pivotSelection.getLastIndex(), pivotSelection.getDepth() + 1);
                curpos = ((Integer) lst.get(pivotSelection.getPosition() - 1)).intValue();
                son_pos = ((Integer) lst.get(pivotSelection.getPosition() - 2)).intValue();
    
                PivotEditor.moveItem(bookView, pivotctrl, pivotSelection.getAxis(), pivotSelection.getFieldIndex(), curpos, 1, son_pos);
            }
        } else {
            int ord = pivotSelection.getOrder();
            int axis = pivotSelection.getAxis();
            try {
                // The axis value is passed twice, with order as the current slot and order minus
                // one as the target.
                PivotEditor.moveItem(bookView, pivotctrl, axis, axis, ord, curpos, ord -1);
            } catch (PivotOperationException ex) {
                // Only this branch catches PivotOperationException, and on failure it returns
                // before the refresh.
                return;
            }
        }

        PivotViewUtil.refresh(bookView);
        // The field list is refreshed only while it has a parent container.
        if(bookView.getPivotFieldList().getParent() != null) {
        	bookView.getPivotFieldList().refresh();
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.tf.cvcalc.view.ui.CalcBaseAction#getIconPath()
     */
    @Override
    protected String getIconPath() {
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.tf.cvcalc.view.ui.CalcBaseAction#getDescription()
     */
    @Override
    protected String getDescription() {
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.tf.cvcalc.view.ui.CalcBaseAction#getPopupText()
     */
    protected String getPopupText() {
        return StringResources.getString("ID_POPUP_ITEM_PIVOT_MOVE_UP");
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.tf.cvcalc.view.ui.CalcBaseAction#getMnemonic()
     */
    protected int getMnemonic() {
        return MnemonicResources.getString("ID_MNEMONIC_PIVOT_MOVE_UP").charAt(0);
    }
}
