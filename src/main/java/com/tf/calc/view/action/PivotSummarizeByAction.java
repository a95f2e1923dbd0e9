/*
 * Declares the "summarize by" command for a pivot data field; its run method is empty, and it
 * provides only a tooltip and mnemonic from resources.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import com.tf.calc.ctrl.SheetProtectedState;
import com.tf.calc.doc.LabelResources;
import com.tf.calc.doc.MnemonicResources;
import com.tf.calc.view.ui.PivotDataFieldState;
import com.tf.calc.view.ui.PivotFieldState;
import com.tf.cvcalc.ctrl.ActionState;
import com.tf.cvcalc.view.ui.BaseAction;
import com.tf.cvcalc.view.ui.ShapeSelectedState;

public class PivotSummarizeByAction extends BaseAction {

    public static final String ACTION_ID = "PivotDataFieldSummarizeBy";
    /**
     * Shared instance built with the pivot data-field, protection, shape and pivot-field states.
     */
    public static final PivotSummarizeByAction INSTANCE =
        new PivotSummarizeByAction(new ActionState[]{
            PivotDataFieldState.STATE
            , SheetProtectedState.STATE
            , ShapeSelectedState.STATE
            , PivotFieldState.STATE
        });

    protected PivotSummarizeByAction(ActionState[] controllerList) {
        super(ACTION_ID, controllerList);
    }
    
    public void actionPerformed(ActionEvent e) {
    	
    }
    
    @Override
    protected String getIconPath() {
        // No icon is used for this action.
        return null;
    }

    @Override
    protected String getDescription() {
        // No description is given; only the tooltip text comes from resources.
        return null;
    }

    @Override
    protected String getTooltip() {
        return LabelResources.get("ID_POPUP_ITEM_PIVOT_SUMMARIZE_BY");
    }
    
    @Override
    protected int getMnemonic() {
        // charAt(0) takes the first character of the resource string and throws if the string is
        // empty.
        return MnemonicResources.get("ID_MNEMONIC_PIVOT_DATA_SUMMARIZE_BY").charAt(0);
    }
}
