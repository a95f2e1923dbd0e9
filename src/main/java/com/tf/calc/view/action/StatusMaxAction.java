/*
 * Adds a status bar action that sets the status bar of the active window's frame to display mode 1
 * << 2, which is 4. It has a tooltip and a mnemonic but no icon or description.
 */
package com.tf.calc.view.action;

import com.tf.calc.doc.Messages;
import com.tf.calc.doc.Mnemonics;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.ui.StatusBar;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.view.ViewUtil;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.ActiveWindowCondition;
import com.tf.cvcalc.view.ui.BaseAction;

import java.awt.event.ActionEvent;

public class StatusMaxAction extends BaseAction{

    /**
     * The action name of this action.
     */
    public static final String ACTION_NAME = "StatusMaxAction";

    /**
     * The status bar maximize action.
     */
    public static final StatusMaxAction STATUS_MAX =
        new StatusMaxAction(
            new ActionCondition[]{ActiveWindowCondition.INSTANCE});

    /**
     * The constructor of this class.
     */
    public StatusMaxAction(ActionCondition[] cr) {
        super(ACTION_NAME, cr);
    }


    public void actionPerformed(ActionEvent e) {
        // With no active window the action does nothing. Otherwise the component named "StatusBar"
        // is found in the window's frame and cast to StatusBar, so it must exist and be of that
        // type.
        CalcWindow calcWindow = WindowManager.getActiveWindow();
        if (calcWindow == null) {
            return;
        }
        ((StatusBar) ViewUtil.findComponent(calcWindow.getFrame(), "StatusBar")).setDisplayMode(1 << 2);
        
    }

    protected String getIconName() {
        return null;
    }
    

    protected String getDescription() {
        return null;
    }

    protected String getTooltip() {
        // The tooltip reuses the text of the popup item "ID_POPUP_ITEM_MAX".
        String toolTips = Messages.getString("ID_POPUP_ITEM_MAX"); //$NON-NLS-1$
        return toolTips;
    }
     
    protected int getMnemonic() {
        String means =
            Mnemonics.getString("ID_MNEMONIC_POPMENU_STATUS_MAX"); //$NON-NLS-1$
        // The mnemonic is the first character of the localized string, so that string must not be
        // empty.
        return means.charAt(0);
    }

}
