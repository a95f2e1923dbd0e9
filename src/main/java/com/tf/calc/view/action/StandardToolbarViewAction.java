/*
 * Check-box menu action that shows or hides the floating "Standard" toolbar of the active window
 * to match the check box state.
 */
package com.tf.calc.view.action;

import com.tf.calc.doc.Messages;
import com.tf.calc.view.CalcWindow;
import com.tf.cvcalc.ctrl.ActionTask;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.BaseAction;
import com.tf.cvcalc.view.ui.FocusTask;
import com.tf.cvcalc.view.ui.WindowTask;

import java.awt.event.ActionEvent;

import javax.swing.JCheckBoxMenuItem;

public class StandardToolbarViewAction extends BaseAction {
    public static final String ACTION_NAME = "view/standard toolbar";

    public static final StandardToolbarViewAction INSTANCE = new StandardToolbarViewAction(new ActionTask[] {WindowTask.INSTANCE, FocusTask.INSTANCE});

    public StandardToolbarViewAction(ActionTask[] tasks) {
        super(ACTION_NAME, tasks);
    }

    public void actionPerformed(ActionEvent e) {
    	CalcWindow cw = WindowManager.getActiveWindow();
        if (cw != null) {
        	Object obj = e.getSource();
            // Only a JCheckBoxMenuItem source has any effect; other sources, or no active window,
            // are ignored, and instanceof is false for null too.
            if (obj != null && obj instanceof JCheckBoxMenuItem) {
            	JCheckBoxMenuItem cb = (JCheckBoxMenuItem) obj;
            	// getState reflects the check box after the user's click, so ticking shows the
            	// toolbar and unticking hides it.
            	cw.getRealWindow()
                .getKong().setFloatableComponentVisible("Standard", cb.getState());
			}
		}
    }

    protected String getIconPath() {
        return null;
    }

    protected String getDescription() {
        return Messages.get("ID_DESC_VIEW_STANDARD_TOOLBAR");
    }

    protected String getToolTip() {
        return null;
    }
    
    /**
     * Only the menu text and description are supplied; icon and tooltip stay null.
     */
    protected String getMenuText() {
        return Messages.get("ID_MENU_ITEM_STANDARD_TOOLBAR");
    }

}
