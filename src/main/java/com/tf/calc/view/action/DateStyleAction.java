/*
 * Applies the date style through the active book view's sheet view and then returns keyboard focus
 * to the book view. Nothing happens when no window is active.
 */
package com.tf.calc.view.action;

import com.tf.calc.ctrl.FormatCondition;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.SheetView;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.ctrl.DocumentCondition;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.ViewerCondition;

import java.awt.event.ActionEvent;

public class DateStyleAction extends CalcAction {

    /**
     * The action ID
     */
    public static final String ACTION_ID = "DateStyleAction";

    /**
     * Create an DateStyleAction
     * 
     */
    public DateStyleAction(ActionCondition[] reservedApps) {
        super(ACTION_ID, reservedApps);
    }

    public void actionPerformed(ActionEvent e) {
        CalcWindow calcWnd = WindowManager.getActiveWindow();
        if (calcWnd != null) {
            BookView bookView = calcWnd.getBookView();
            SheetView printView = bookView.getSheetView();
            // The sheet view decides which cells are formatted and how; this action posts no undo
            // edit of its own.
            printView.applyDateStyle();
            bookView.requestFocus();
        }
    }
    
    /**
     * No icon, description or tooltip is supplied, so all three getters return null.
     */
    protected String getIconPath() {
        return null;
    }

    protected String getDescription() {
        return null;
    }

    protected String getTooltip() {
        return null;
    }

    /**
     * The singleton instance of this action.
     */
    public static final DateStyleAction INSTANCE = 
        new DateStyleAction(new ActionCondition[] { DocumentCondition.INSTANCE, ViewerCondition.INSTANCE, FormatCondition.INSTANCE });
}
