/*
 * Popup action that switches the active window's status bar to summary type 6. It finds the bar by
 * the component name "StatusBar" under the window's frame and takes its popup text and mnemonic
 * from the string tables.
 */
package com.tf.calc.view.action;

import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.ui.StatusBar;
import com.tf.cvcalc.view.FrameManager;
import com.tf.cvcalc.view.ViewUtil;
import com.tf.cvcalc.view.ui.DocumentController;

import java.awt.event.ActionEvent;

/**
 * The status summation action.
 */
public class StatusSumAction extends com.tf.cvcalc.view.ui.CalcAction {
	public static final String actionName = "StatusSumAction";
	public static final StatusSumAction INSTANCE = new StatusSumAction(new com.tf.cvcalc.ctrl.ActionController[] {DocumentController.INSTANCE});
	
	/**
	 * @param c 		the action controllers
	 */
	public StatusSumAction(com.tf.cvcalc.ctrl.ActionController[] c) {
		super(actionName, c);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void actionPerformed(ActionEvent e) {
		CalcWindow frame = FrameManager.getActiveFrame();
		if (frame != null) {			
			// The bar is not held in a field; each invocation searches the frame's components by
			// name and casts the result to StatusBar.
			StatusBar staticStatusBar = (StatusBar) ViewUtil.findComponent(frame.getFrame(), "StatusBar");
			staticStatusBar.setSummaryType(6);
		}
	}
    
    /**
     * {@inheritDoc}
     */
    protected String getIconPath() {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    protected String getDescription() {
        return null;
    }

	/**
	 * {@inheritDoc}
	 */
	protected String getPopupText() {
		return CalcStrings.get("ID_POPUP_ITEM_SUM");
	}

	/**
	 * {@inheritDoc}
	 */
	protected int getMnemonic() {
		// Mnemonic is the first character of the resource, which must be non-empty for charAt(0)
		// to succeed.
		return CalcMnemonics.get("ID_MNEMONIC_POPMENU_STATUS_SUM").charAt(0);
	}
}
