package com.tf.cvcalc.view.action;

import com.tf.calc.doc.CalcStrings;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.view.ui.CalcAction;

/**
 * The base of the View menu's status bar item: its ID "view/status bar" and its text.
 */
public abstract class AbstractStatusBarAction extends CalcAction {

    /**
     * Shared by every subclass as the action's ID.
     */
    public static final String ACTION_NAME = "view/status bar";

    protected AbstractStatusBarAction(ActionCondition[] conditions) {
        super(ACTION_NAME, conditions);
    }

    /**
     * Only the menu text is set here; the rest stays as CalcAction gives it.
     */
    @Override
    protected String getMenuText() {
        return CalcStrings.getString("ID_MENU_ITEM_STATUS_BAR");
    }
}
