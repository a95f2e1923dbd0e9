/*
 * Sets the display function of the active window's status bar to 1, and does nothing when there is
 * no active window. The label and mnemonic come from localized strings.
 */
package com.tf.calc.view.action;

import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.ui.StatusBar;
import com.tf.cvcalc.ctrl.UiController;
import com.tf.cvcalc.view.ViewManager;
import com.tf.cvcalc.view.ViewUtils;
import com.tf.cvcalc.view.ui.ActiveViewController;
import com.tf.cvcalc.view.ui.CalcAction;

import java.awt.event.ActionEvent;

public class StatusAverageAction extends CalcAction {
    public static final String ACTION_NAME = "StatusAverageAction";
    
    /**
     * Shared instance bound to the active-view controller.
     */
    public static final StatusAverageAction STATUS_AVERAGE =
        new StatusAverageAction(new UiController[] { ActiveViewController.INSTANCE });
    
    public StatusAverageAction(UiController[] aControllers) {
        super(ACTION_NAME, aControllers);
    }

    public void actionPerformed(ActionEvent aEvent) {
        CalcWindow window = ViewManager.getActiveView();
        
        if(window == null) return;
        
        // Finds the frame's component named "StatusBar" and casts it to StatusBar.
        StatusBar statusBar = (StatusBar) (Object) ViewUtils.findComponent(window.getFrame(),
                "StatusBar");
        statusBar.setDisplayFunction(1);
    }
    
    /**
     * No icon or description is supplied.
     */
    protected String getIconPath() {
    	return null;
    }
    
    protected String getDescription() {
    	return null;
    }
    
    protected String getLabel() {
        return CalcStrings.getString("ID_POPUP_ITEM_AVERAGE");
    }
    
    protected int getMnemonic() {
    	// Uses the first character of the localized mnemonic string.
    	return CalcMnemonics.getString("ID_MNEMONIC_POPMENU_STATUS_AVERAGE").charAt(0);
    }
}
