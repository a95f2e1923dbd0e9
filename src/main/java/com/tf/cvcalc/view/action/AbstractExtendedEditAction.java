package com.tf.cvcalc.view.action;

import java.awt.event.ActionEvent;

import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.dlg.TextEditorDialog;
import com.tf.cvcalc.ctrl.ActionStatePolicy;
import com.tf.cvcalc.view.WindowManager;

/**
 * Edits the content of the active cell in the larger text editor dialog.
 */
public abstract class AbstractExtendedEditAction extends CalcAction {

    /**
     * The policies go to CalcAction unchanged.
     */
    protected AbstractExtendedEditAction(ActionStatePolicy[] policies) {
        super(policies);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        CalcWindow window = WindowManager.getActiveWindow();
        // Without an active window the action does nothing.
        if (window != null) {
            TextEditorDialog.open(window);
        }
    }
}
