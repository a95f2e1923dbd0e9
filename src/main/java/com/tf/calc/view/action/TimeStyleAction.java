/*
 * Applies the time number format to the current selection by delegating to the active view's
 * SheetController, then gives focus back to the book view. It is gated by the editing, no-document
 * and protected-sheet conditions. The icon, description and tooltip getters return null.
 */
package com.tf.calc.view.action;

import com.tf.calc.ctrl.ProtectedSheetCondition;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.SheetController;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.ctrl.EditingCondition;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.NoDocumentCondition;

import java.awt.event.ActionEvent;

/**
 * <p>
 * 셀을 시간 형식으로 포매팅 하기 위한 action
 * </p>
 */
public class TimeStyleAction extends CalcAction {
    public static final String ACTION_NAME = "TimeStyleAction";

    public static final TimeStyleAction INSTANCE = new TimeStyleAction(new ActionCondition[]{EditingCondition.INSTANCE,
            NoDocumentCondition.INSTANCE, ProtectedSheetCondition.INSTANCE}); 

    public TimeStyleAction(ActionCondition[] conditions) {
        super(ACTION_NAME, conditions);
    }
    /**
     * {@inheritDoc}
     */
    public void actionPerformed(ActionEvent e) {
        CalcWindow calcForm = WindowManager.getActiveWindow();
        // Without an active window the action does nothing.
        if (calcForm != null) {
            BookView cview = calcForm.getBookView();
            SheetController ctrl = cview.getCalcController();
            // Formatting is done by the controller's applyTimeStyle; no edit session is opened
            // here.
            ctrl.applyTimeStyle();
            // Focus returns to the book view after the style is applied.
            cview.requestFocus();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String getIconPath() {
        return null;
    }
    /**
     * {@inheritDoc}
     */
    @Override
    protected String getDescription() {
        return null;
    }
    /**
     * {@inheritDoc}
     */
    @Override
    protected String getTooltip() {
        return null;
    }
}
