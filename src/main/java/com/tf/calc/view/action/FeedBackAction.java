/*
 * Opens a dialog from DialogManager over the current calc window and supplies the menu text and
 * mnemonic from the resource bundles. It reports itself as always enabled, and ActiveWindowChecker
 * is its only checker.
 */
package com.tf.calc.view.action;

import java.awt.Component;
import java.awt.event.ActionEvent;

import com.tf.calc.doc.Messages;
import com.tf.calc.doc.Mnemonics;
import com.tf.calc.view.CalcWindow;
import com.tf.common.manager.DialogManager;
import com.tf.cvcalc.ctrl.ActionChecker;
import com.tf.cvcalc.view.BookController;
import com.tf.cvcalc.view.ui.ActiveWindowChecker;
import com.tf.cvcalc.view.ui.CalcAction;

public class FeedBackAction extends CalcAction
{

    /**  ID */
    public static final String FEEDBACK_ACTION_NAME = "FeedBackAction";

    public static final FeedBackAction FEEDBACK_ACTION = new FeedBackAction(
            new ActionChecker[] { ActiveWindowChecker.INSTANCE });

    public FeedBackAction(ActionChecker[] checkers)
    {
        super(FEEDBACK_ACTION_NAME, checkers);
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        CalcWindow calcWindow = BookController.getWindow();

        // With no current window, nothing is shown.
        if (calcWindow != null)
        {
            // The window is cast to Component to serve as the dialog's parent; the dialog id is
            // passed as is.
            DialogManager.getInstance().showDialog((Component) calcWindow, 0x69);
        }
    }

    @Override
    protected String getTooltip()
    {
        return null;
    }

    @Override
    protected String getIconPath()
    {
        return null;
    }

    @Override
    protected String getDescription()
    {
        return null;
    }

    @Override
    protected String getMenuText()
    {
        return Messages.getString("ID_MENU_ITEM_SEND_FEEDBACK");
    }

    @Override
    protected int getMnemonic()
    {
        // Takes the first character of the resource string, so that string must be non-empty or
        // charAt throws.
        return Mnemonics.getString("ID_MNEMONIC_MENU_HELP_FEEDBACK").charAt(0);
    }

    /**
     * Returns true unconditionally, unlike the checker list, which depends on the window state.
     */
    public boolean isAlwaysEnabled()
    {
        return true;
    }
}
