/*
 * Status-bar popup-menu action that switches the active window's status bar panel to display mode
 * 5. The panel is found in the window's frame by the component name StatusBar. A tooltip and
 * mnemonic are supplied, but no icon or description.
 */
package com.tf.calc.view.action;

import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.view.CalcBookWindow;
import com.tf.calc.view.ui.StatusBarPanel;
import com.tf.cvcalc.ctrl.ActionState;
import com.tf.cvcalc.view.ViewUtils;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.ActiveWindowState;
import com.tf.cvcalc.view.ui.CalcAction;

import java.awt.event.ActionEvent;

/**
 * This class made for Action of PopupMenu in Status Bar
 * 
 */
public class StatusMinAction extends CalcAction {

    public static final String NAME = "StatusMinAction";
    public static final StatusMinAction INSTANCE = 
    	new StatusMinAction(new ActionState[]{ActiveWindowState.INSTANCE});
	
    public StatusMinAction(ActionState[] states) {
        super(NAME, states);
    }
    
    /**
     * {@inheritDoc}
     */
    public void actionPerformed(ActionEvent e) {
        CalcBookWindow control = (CalcBookWindow) WindowManager.getActiveWindow();
        // Without an active window, nothing changes.
        if(control != null) {
	        // The lookup result is cast to StatusBarPanel, so the component named StatusBar must
	        // be of that type.
	        StatusBarPanel pan = (StatusBarPanel)ViewUtils.getComponent(control.getFrame(), 
	        				"StatusBar");
			pan.setDisplayMode(5);
	    }
    }
    
    /**
     * {@inheritDoc}
     */
    protected String getIconPath(){
        return null;
    }
    
    /**
     * {@inheritDoc}
     */
    protected String getDescription(){
        return null;
    }
    
    /**
     * {@inheritDoc}
     */
    protected String getTooltip(){
       
    	return CalcStrings.getString("ID_POPUP_ITEM_MIN");

    }
    
    /**
     * {@inheritDoc}
     */
    protected int getMnemonic() {
        // The mnemonic is the first character of the localized mnemonic string, widened to int.
        return CalcMnemonics.getString("ID_MNEMONIC_POPMENU_STATUS_MIN")
            .charAt(0);
    }
}
