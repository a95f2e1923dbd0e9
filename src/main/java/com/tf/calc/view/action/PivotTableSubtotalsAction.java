/*
 * Toggles subtotals for the pivot field under the current pivot cell and then redraws that field.
 * The book view supplies the field and item indexes. The window's PivotControl gives the pivot
 * table, whose field at that index points to a source field that holds the subtotal flag.
 * PivotViews.updateField applies the change to the view.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import com.tf.calc.ctrl.PivotLockControl;
import com.tf.calc.ctrl.pivot.PivotControl;
import com.tf.calc.doc.Messages;
import com.tf.calc.doc.Mnemonics;
import com.tf.calc.doc.pivot.PivotField;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.PivotCellInfo;
import com.tf.calc.view.pivot.PivotViews;
import com.tf.calc.view.ui.PivotAreaControl;
import com.tf.calc.view.ui.PivotCellControl;
import com.tf.calc.view.ui.PivotFieldControl;
import com.tf.calc.view.ui.ReviewModeControl;
import com.tf.cvcalc.ctrl.ActionControl;
import com.tf.cvcalc.view.WindowRegistry;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.ObjectSelectionControl;

public class PivotTableSubtotalsAction extends CalcAction {

    /**
     * The Instance
     */
    public final static PivotTableSubtotalsAction INSTANCE =
        new PivotTableSubtotalsAction(new ActionControl[]{
                PivotFieldControl.INSTANCE, PivotCellControl.INSTANCE,
                PivotAreaControl.INSTANCE, PivotLockControl.INSTANCE,
                ObjectSelectionControl.INSTANCE, ReviewModeControl.INSTANCE
                });

    public final static String ACTION_NAME = "PivotTableSubtotals";
    
    protected PivotTableSubtotalsAction(ActionControl[] controls) {
        super(ACTION_NAME, controls);
    }

    /**  {@inheritDoc} */
    @Override
    public void actionPerformed(ActionEvent e) {
        CalcWindow calcWnd = WindowRegistry.getActiveWindow();
        // Without an active window there is no book view or pivot control to work with.
        if(calcWnd == null){
            return;
        }
        BookView bookView = calcWnd.getBookView();
        PivotCellInfo cell = bookView.getPivotCellInfo();
        int fieldIndex = cell.getFieldIndex();
        // An index of -1 or lower means the current cell is not on a pivot field, so nothing is
        // toggled.
        if(fieldIndex > -1){
            //pivot control and doc
            PivotControl control = calcWnd.getPivotControl();
            //pivot field block
            PivotField block 
                = control.getPivotTable().getField(fieldIndex);
            //pivot field item
            PivotField field = block.getSourceField();
            // Flips the current state: shown subtotals are hidden, and hidden ones are shown.
            if(field.isSubtotalShown()){
                field.hideSubtotal();
            } else {
                field.showSubtotal();
            }
            // Runs only after a toggle, using the same field and item indexes taken from the cell.
            PivotViews.updateField(bookView, control, field, cell.getFieldIndex(), cell.getItemIndex());
        }
    }

    protected String getIconPath() {
        return null;
    }

    protected String getTooltip() {
        return null;
    }
    
    protected String getMenuText() {
        return Messages.getString("ID_POPUP_ITEM_PIVOT_SUBTOTALS");
    }

    protected int getMnemonic() {
        // The first character of the localized mnemonic string is used, so that string must not be
        // empty.
        return Mnemonics.getString("ID_MNEMONIC_PIVOT_SUBTOTALS").charAt(0);
    }

}
