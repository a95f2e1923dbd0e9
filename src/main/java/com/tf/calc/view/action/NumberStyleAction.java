/*
 * Applies the number style to the current selection through the book view's format handler, then
 * returns keyboard focus to the book view. With no current window it does nothing. Three checkers
 * gate it, and it supplies no tooltip, icon or description.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import com.tf.calc.ctrl.CellFormatChecker;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcWindow;
import com.tf.cvcalc.ctrl.ActionChecker;
import com.tf.cvcalc.ctrl.DocumentEditableChecker;
import com.tf.cvcalc.view.BookController;
import com.tf.cvcalc.view.ui.ActiveWindowChecker;
import com.tf.cvcalc.view.ui.CalcAction;

public class NumberStyleAction extends CalcAction
{

    /**  ID */
    public static final String NUMBER_STYLE_ACTION_NAME = "NumberStyleAction";

    public static final NumberStyleAction NUMBER_STYLE_ACTION = new NumberStyleAction(new ActionChecker[] {
            DocumentEditableChecker.INSTANCE, ActiveWindowChecker.INSTANCE, CellFormatChecker.INSTANCE });

    public NumberStyleAction(ActionChecker[] checkers)
    {
        super(NUMBER_STYLE_ACTION_NAME, checkers);
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        CalcWindow calcWindow = BookController.getWindow();
        if (calcWindow != null)
        {
            BookView bookView = calcWindow.getBookView();
            // Focus is requested after the format change so that keyboard input returns to the
            // book view rather than staying on the control that fired the action.
            bookView.getFormatHandler().applyNumberStyle();
            bookView.requestFocus();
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
}
