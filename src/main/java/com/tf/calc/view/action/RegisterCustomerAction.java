/*
 * Shows a dialog from CommonManager for the active window, selected by the id passed to
 * showDialog. It also supplies the menu text and mnemonic for its menu entry, while icon,
 * description and tooltip are null.
 */
package com.tf.calc.view.action;

import java.awt.Component;
import java.awt.event.ActionEvent;

import com.tf.calc.doc.Messages;
import com.tf.calc.doc.MnemonicMessages;
import com.tf.common.manager.CommonManager;
import com.tf.cvcalc.ctrl.ActionController;
import com.tf.cvcalc.view.CvCalcWindow;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.WindowController;

/**
 * RegisterCustomerAction
 */
public class RegisterCustomerAction extends CalcAction
{
    public static final String ACTION_NAME = "RegisterCustomerAction";

    /**
     * Shared instance bound only to WindowController.
     */
    public static final RegisterCustomerAction INSTANCE = new RegisterCustomerAction(
            new ActionController[] { WindowController.INSTANCE });

    public RegisterCustomerAction(ActionController[] ctrlClasses)
    {
        super(ACTION_NAME, ctrlClasses);
    }

    public void actionPerformed(ActionEvent evt)
    {
        CvCalcWindow frame = (CvCalcWindow) WindowManager.getActiveWindow();
        if (frame != null)
        {
            // The frame is cast to Component to serve as the dialog's parent; with no active
            // window nothing is shown.
            CommonManager.getInstance().showDialog((Component) frame, 107);
        }
    }

    protected String getIconPath()
    {
        return null;
    }

    protected String getDescription()
    {
        return null;
    }
    
    protected String getTooltip()
    {
        return null;
    }


    protected String getMenuText() {
        
        return Messages.getString("ID_MENU_ITEM_REGISTER_CUSTOMER");
    }
    
    protected int getMnemonic() {
        
        // First character of the localized mnemonic string, which must be non-empty.
        return MnemonicMessages.getString("ID_MNEMONIC_MENU_HELP_REGISTER_CUSTOMER").charAt(0);
    }
    
    public boolean isAlwaysEnabled() {
        return true;
    }
}
