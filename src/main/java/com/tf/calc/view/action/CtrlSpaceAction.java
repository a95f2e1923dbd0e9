/*
 * Sends one key binding to one of two actions depending on the book view's mode: KeyTypeAction
 * when the view is in key-type mode, otherwise SelectColumnAction. Only ActiveWindowChecker gates
 * it, and it has no icon, description or tooltip.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import com.tf.calc.view.BookView;
import com.tf.cvcalc.ctrl.ActionChecker;
import com.tf.cvcalc.view.BookController;
import com.tf.cvcalc.view.action.SelectColumnAction;
import com.tf.cvcalc.view.ui.ActiveWindowChecker;
import com.tf.cvcalc.view.ui.CalcAction;

public class CtrlSpaceAction extends CalcAction
{

    /**  ID */
    public static final String CTRL_SPACE_ACTION_NAME = "CtrlSpaceAction";

    public static final CtrlSpaceAction CTRL_SPACE_ACTION = new CtrlSpaceAction(new ActionChecker[] { ActiveWindowChecker.INSTANCE });

    /**
     * The constructor is private, so CTRL_SPACE_ACTION is the only instance.
     */
    private CtrlSpaceAction(ActionChecker[] checkers)
    {
        super(CTRL_SPACE_ACTION_NAME, checkers);
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        BookView bookView = BookController.getWindow().getBookView();

        // The original event is passed through unchanged, so the chosen action sees the same
        // source and modifiers.
        if(bookView.isKeyTypeMode())
        {
            KeyTypeAction.INSTANCE.actionPerformed(e);
        }
        else
        {
            SelectColumnAction.INSTANCE.actionPerformed(e);
        }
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
    protected String getTooltip()
    {
        return null;
    }
}
