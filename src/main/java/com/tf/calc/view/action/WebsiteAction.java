/*
 * Opens a link through the shared LinkManager, using the active window as the parent component,
 * when the menu item is chosen. Nothing happens when no window is active.
 */
package com.tf.calc.view.action;

import java.awt.Component;
import java.awt.event.ActionEvent;

import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcResources;
import com.tf.calc.view.ui.FrameEnabler;
import com.tf.common.manager.LinkManager;
import com.tf.cvcalc.ctrl.ActionEnabler;
import com.tf.cvcalc.view.BookWindow;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.ViewEnabler;

/**
 * Visits Calc website.
 */
public class WebsiteAction extends CalcAction {

    /** Action name for this action. */
    public static final String NAME = "WebsiteAction";
    
    /** Action object for this action. */
    public static final WebsiteAction INSTANCE = new WebsiteAction(new ActionEnabler[] {
            ViewEnabler.INSTANCE, 
            FrameEnabler.INSTANCE
    });

    /**
     * Creates the action with the given enablers.
     */
    public WebsiteAction(ActionEnabler[] enablerKeys) {
        super(NAME, enablerKeys);
    }

    /**
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    public void actionPerformed(ActionEvent e) {
        BookWindow view = WindowManager.getActiveWindow();

        if (view != null) {
            // The window is cast to Component to act as the parent for LinkManager; the number is
            // passed to LinkManager unchanged.
            LinkManager.getInstance().open((Component)view, 101);
        }
    }

    // ---------------------------------------------------------------
    // Active Action Settings.

    @Override
    protected String getIconPath() {
        // Icon, description and popup text are null; only the menu text and mnemonic come from
        // resources.
        return null;
    }
    
    @Override
    protected String getDescription() {
        return null;
    }

    @Override
    protected String getPopupText() {
        return null;
    }

    @Override
    protected String getMenuText() {
        return CalcResources.getString("ID_MENU_ITEM_VISIT_WEBSITE");
    }

    @Override
    protected int getMnemonic() {
        // Takes the first character of the resource string; an empty string would throw
        // StringIndexOutOfBoundsException.
        return CalcMnemonics.getString("ID_MNEMONIC_MENU_HELP_WEBSITE").charAt(0);
    }
}
