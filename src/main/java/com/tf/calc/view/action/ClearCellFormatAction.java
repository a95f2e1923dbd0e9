/*
 * Resets the number format of the selected area while keeping the other cell format settings. The
 * active cell's format is copied, its format index is set to 0, and a FormatApplier bound to the
 * active sheet applies it. The applier receives four false flags through setFormat.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import com.tf.calc.view.CalcWindow;
import com.tf.cvcalc.base.format.CellFormat;
import com.tf.cvcalc.ctrl.ActionState;
import com.tf.cvcalc.ctrl.DocumentOpenState;
import com.tf.cvcalc.doc.util.FormatApplier;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.NotEditingState;

/**
 * ClearCellFormatAction class delete the cell format of only selected area.
 * 
 */
public class ClearCellFormatAction extends CalcAction {
    
    /** an action Id for this action */
    public static final String ACTION_ID = "ContextAction";
    
    /** this class has only one instance */
    public final static ClearCellFormatAction INSTANCE = new ClearCellFormatAction(new ActionState[] {
            DocumentOpenState.INSTANCE, 
            NotEditingState.INSTANCE
    });
    
    /**
     * Creates action for the current window
     * 
     * @param states
     */
    public ClearCellFormatAction(ActionState[] states) {
        super(ACTION_ID, states);
    }
    
    /**
     * Nothing happens when there is no active window.
     */
    public void actionPerformed(ActionEvent e) {
        CalcWindow window = WindowManager.getActiveWindow();
        if (window != null) {
            FormatApplier fc = new FormatApplier(window.getActiveSheet());
            int row = window.getActiveSheet().getSelection().getActiveRow();
            int col = window.getActiveSheet().getSelection().getActiveColumn();
            // The template comes from the active cell only. Whatever other formats the selected
            // cells hold, the values written out are this cell's values apart from the format
            // index. The clone is changed, not the object returned by getCellFormat.
            CellFormat dfc = window.getActiveSheet().getCellFormat(row, col).clone();
            dfc.setFormatIndex(0);
            fc.setFormat(dfc, false, false, false, false);
            fc.apply(); 
        }
    }
    
    protected String getIconPath() {
        return null;
    }
    
    protected String getDescription() {
        return null;
    }
    
    protected String getTooltip() {
        return null;
    }
}
