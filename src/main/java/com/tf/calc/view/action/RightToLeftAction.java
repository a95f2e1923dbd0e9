/*
 * Changes the reading order for the active sheet through FormatApplier. It takes the active cell's
 * format as a template, clones it, sets a new reading order on the clone, and applies it with all
 * four flags false. The handler is then committed. Nothing happens when no window is active.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import com.tf.calc.view.CalcWindow;
import com.tf.cvcalc.base.format.CellFormat;
import com.tf.cvcalc.doc.util.FormatApplier;
import com.tf.cvcalc.view.WindowRegistry;
import com.tf.cvcalc.view.ui.CalcAction;

/**
 * This Action for RightToLeft.
 * 
 */
public class RightToLeftAction extends CalcAction {

    public static final String ACTION_ID = "RightToLeftAction";

    /** the singleton instance */
    public static final RightToLeftAction INSTANCE = new RightToLeftAction(new com.tf.cvcalc.ctrl.ActionCondition[] { 
            com.tf.cvcalc.ctrl.DocumentOpenCondition.INSTANCE,
            com.tf.cvcalc.view.ui.ActiveWindowCondition.INSTANCE });

    /**
     * the default constructor
     * 
     * @param idConditions a array of Action's conditions.
     */
    public RightToLeftAction(com.tf.cvcalc.ctrl.ActionCondition[] idConditions) {
        super(ACTION_ID, idConditions);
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
    protected String getTooltip() {
        return null;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        CalcWindow window = WindowRegistry.getActiveWindow();

        if (window != null) {
            // The handler is bound to the active sheet, and the same handler is later committed
            // after apply.
            FormatApplier handler = new FormatApplier(window
                    .getActiveSheet());

            int curRow = window.getActiveSheet().getSelection().getActiveRow();
            int curCol = window.getActiveSheet().getSelection().getActiveColumn();

            // Only the active cell's format serves as the template, even when the selection covers
            // more cells.
            CellFormat format = window
                    .getActiveSheet().getCellFormat(curRow, curCol).clone();
            format
                    .setReadingOrder(Integer.MIN_VALUE);

            // commit() is called on this same handler right after apply.
            handler.apply(format, false, false, false, false);

            handler.commit();
        }
    }
}
