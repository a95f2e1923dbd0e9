/*
 * Routes Ctrl+Shift+Space by the state of the active window. While its book view is editing, the
 * event is forwarded to KeyTypeAction; otherwise SelectionActions.SELECT_ALL runs.
 */
package com.tf.calc.view.action;

import com.tf.calc.view.CalcBookView;
import com.tf.cvcalc.ctrl.ActionController;
import com.tf.cvcalc.view.CvCalcWindow;
import com.tf.cvcalc.view.SelectionActions;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.WindowController;

import java.awt.event.ActionEvent;

/**
 * CtrlShiftSpaceAction
 */
public class CtrlShiftSpaceAction extends CalcAction {
    public static final String ACTION_NAME = "CtrlShiftSpaceAction";

    public static final CtrlShiftSpaceAction INSTANCE = new CtrlShiftSpaceAction(
            new ActionController[] {
                    WindowController.INSTANCE});

    /**
     * Private, so INSTANCE is the only object of this class.
     */
    private CtrlShiftSpaceAction(ActionController[] controllerClasses) {
        super(ACTION_NAME, controllerClasses);
    }

    public void actionPerformed(ActionEvent evt) {
        CvCalcWindow cvCalcWindow = (CvCalcWindow)WindowManager.getActiveWindow();
        if (cvCalcWindow == null) {
            return;
        }
        
        // The cast assumes the book view is a CalcBookView. The same event object is passed
        // unchanged to whichever action handles it.
        if (((CalcBookView) cvCalcWindow.getBookView()).isEditing()) {
            KeyTypeAction.INSTANCE.actionPerformed(evt);
        } else {
            SelectionActions.SELECT_ALL.actionPerformed(evt);
        }
    } // actionPerformed

    /**
     * No icon, description or tooltip is provided; all three return null.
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

} // CtrlShiftSpaceAction
