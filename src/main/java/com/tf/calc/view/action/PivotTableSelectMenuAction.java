/*
 * Supplies the pivot-table select-menu entry, whose tooltip comes from resources; it has no icon
 * or description. It is registered with an empty condition array, and invoking it does nothing.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import com.tf.calc.doc.StringResources;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.view.ui.CalcAction;

/**
 * This class is the action for the PivotTable select menu.
 * 
 */
public class PivotTableSelectMenuAction extends CalcAction {

    public static final String ACTION_ID = "PivotTableSelectMenu";

    public static final PivotTableSelectMenuAction INSTANCE = new PivotTableSelectMenuAction(
            new ActionCondition[] { });
    
    protected PivotTableSelectMenuAction(ActionCondition[] conditions) {
        super(ACTION_ID, conditions);
    }
    
    /**
     * This method is empty, so choosing the entry changes nothing.
     */
    public void actionPerformed(ActionEvent e) {
    }
    
    
    
    protected String getIconPath() {
        return null;
    }


    protected String getDescription() {
        return null;
    }


    protected String getTooltip() {
        return StringResources.getString("ID_POPUP_ITEM_PIVOT_SELECT_MENU");
    }

}
