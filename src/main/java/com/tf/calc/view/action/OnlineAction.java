/*
 * Opens a web page from the active window through AppManager, passing the window as the parent
 * component along with the fixed value 100. Without an active window nothing happens. The icon,
 * description, tooltip and menu text getters return null, and the mnemonic is the O key.
 */
package com.tf.calc.view.action;

import com.tf.calc.view.CalcWindow;
import com.tf.common.manager.AppManager;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.NoDocumentCondition;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

public class OnlineAction extends CalcAction {

    /** The action name for 'online' action */
    public static final String ACTION_NAME = "OnlineAction";
    /**
     * Enabled through the no-document condition alone.
     */
    public static final OnlineAction INSTANCE = new OnlineAction(new ActionCondition[] { NoDocumentCondition.INSTANCE });

    public OnlineAction(ActionCondition[] conditions) {
        super(ACTION_NAME, conditions);
    }

    /**
     * {@inheritDoc}
     */
    public void actionPerformed(ActionEvent e) {
        CalcWindow calcForm = WindowManager.getActiveWindow();
        
        if (calcForm != null) {
            // The window is cast to Component for use as the page opener's parent.
            AppManager.getInstance().openWebPage((Component)calcForm, 100);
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
    protected String getTooltip() {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    protected String getMenuText() {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    protected int getMnemonic() {
        // Uses the standard AWT key code for O as the mnemonic.
        return KeyEvent.VK_O;
    }
}
