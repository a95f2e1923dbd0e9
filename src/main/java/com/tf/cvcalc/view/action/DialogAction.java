/*
 * Opens a subclass-built dialog over the active document window. createDialog is asked for the
 * dialog on each call, and the dialog is then packed, centred on the window and shown. Without an
 * active window nothing happens.
 */
package com.tf.cvcalc.view.action;

import java.awt.Component;
import java.awt.event.ActionEvent;

import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.view.DocumentWindow;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.dlg.BaseDialog;
import com.tf.cvcalc.view.ui.CalcAction;

/**
 * The base of the actions that open a dialog over the active window.
 */
public abstract class DialogAction extends CalcAction {

    protected DialogAction(String name, ActionCondition[] conditions) {
        super(name, conditions);
    }

    /**
     * @return the dialog of the window
     */
    protected abstract BaseDialog createDialog(DocumentWindow window);

    public void actionPerformed(ActionEvent e) {
        DocumentWindow window = WindowManager.getActiveWindow();
        if (window != null) {
            BaseDialog dialog = createDialog(window);
            // pack must come first: setLocationRelativeTo centres by the dialog's current size,
            // which is only settled once the dialog is packed.
            dialog.pack();
            dialog.setLocationRelativeTo((Component) window);
            dialog.setVisible(true);
        }
    }

    @Override
    public boolean hasDialog() {
        return true;
    }
}
