package com.tf.cvcalc.view.action;

import com.tf.calc.doc.CalcStrings;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.view.ui.CalcAction;

/**
 * The base of clearing the print area: File > Print Area > Clear Print Area.
 */
public abstract class ClearPrintAreaBaseAction extends CalcAction {

    /**
     * This is the name handed to the base action. Its slash-separated parts follow the menu path
     * File > Print Area > Clear Print Area.
     */
    public static final String ACTION_NAME = "file/print area/clear print area";

    protected ClearPrintAreaBaseAction(ActionCondition[] conditions) {
        super(ACTION_NAME, conditions);
    }

    @Override
    protected String getMenuText() {
        return CalcStrings.getString("ID_MENU_ITEM_CLEAR_PRINT_AREA");
    }
}
