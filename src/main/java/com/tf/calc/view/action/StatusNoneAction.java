package com.tf.calc.view.action;

import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcResources;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.ui.CalcStatusBar;
import com.tf.cvcalc.ctrl.ActionTarget;
import com.tf.cvcalc.view.ComponentUtil;
import com.tf.cvcalc.view.DocumentWindow;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.BaseAction;
import com.tf.cvcalc.view.ui.WindowTarget;

import java.awt.event.ActionEvent;

/**
 * This action class is for the none item of the status bar popup menu.
 */
public class StatusNoneAction extends BaseAction {

    // Action name
    final public static String ACTION_NAME = "StatusNoneAction";
    /**
     * Registered only for the window target, since it acts on the window's status bar.
     */
    final public static StatusNoneAction INSTANCE = 
	    new StatusNoneAction(new ActionTarget [] { WindowTarget.INSTANCE });
    
    /**
	 * Create an instance
	 *
	 * @param   actions list of supported action including this.
	 */
	public StatusNoneAction(ActionTarget [] actions) {

        super(ACTION_NAME, actions);
    }

    /**
     * Invoke this action.
     */
    public void actionPerformed(ActionEvent e) {

	    DocumentWindow window = WindowManager.getActiveWindow();
	    if (window != null) {
	        
	        // Assumes the active window is a CalcWindow; another DocumentWindow type would throw
	        // ClassCastException.
	        CalcWindow calcWindow = (CalcWindow) window;
	    	// Looks up the status bar by the component name "StatusBar"; if none is found, the
	    	// next call throws a NullPointerException.
	    	CalcStatusBar statusBar = (CalcStatusBar) ComponentUtil.findComponent(
	                calcWindow.getFrame(), "StatusBar");
	    	// Function 0 is the "none" choice of the status bar popup, clearing the calculation
	    	// shown there.
	    	statusBar.setCalcFunction(0);
	    }
    }

    // Icon path
    protected String getIconPath() {
        return null;
    }

    // The tip
    protected String getDescription() {
        return null;
    }

    // The tip
    protected String getTooltip() {
        return CalcResources.getString("ID_POPUP_ITEM_NONE");
    }

    /**
     * Get the mnemonic
     */
    protected int getMnemonic() {
	// Uses the first character of the mnemonic resource; an empty value would throw.
	return CalcMnemonics.getString("ID_MNEMONIC_POPMENU_STATUS_NONE").charAt(0);
    }
}
