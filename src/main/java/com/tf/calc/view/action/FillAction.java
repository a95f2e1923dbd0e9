/*
 * Defines the Fill entry of the edit menu: its description, menu text and mnemonic come from the
 * resource bundles, and its enabling conditions come from INSTANCE.
 */
package com.tf.calc.view.action;

import com.tf.calc.doc.MnemonicResources;
import com.tf.calc.doc.StringResources;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.ctrl.DocumentCondition;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.ChartSheetCondition;
import com.tf.cvcalc.view.ui.ShapeCondition;
import com.tf.cvcalc.view.ui.ViewerCondition;

import java.awt.event.ActionEvent;

public class FillAction extends CalcAction {

    /**
     * The action ID
     */
    public static final String ACTION_ID = "edit/fill";

    /**
     * Create a FillAction
     * 
     */
    public FillAction(ActionCondition[] reservedApps) {
        super(ACTION_ID, reservedApps);
    }

    /**
     * The body is empty, so triggering this action changes nothing.
     */
    public void actionPerformed(ActionEvent e) {
    }

    /**
     * Neither an icon nor a tooltip is provided, so both getters return null.
     */
    protected String getIconPath() {
        return null;
    }

    protected String getDescription() {
        return StringResources.get("ID_DESC_FILL");
    }

    protected int getMnemonic() {
        // Only the first character of the mnemonic resource is used.
        return MnemonicResources.get("ID_MNEMONIC_MENU_EDIT_FILL").charAt(0);
    }

    protected String getMenuText() {
        return StringResources.get("ID_MENU_ITEM_FILL");
    }

    protected String getTooltip() {
        return null;
    }
    
    /**
     * The singleton instance of this action.
     */
    public static final FillAction INSTANCE = 
        new FillAction(new ActionCondition[] { DocumentCondition.INSTANCE, ViewerCondition.INSTANCE, 
            ShapeCondition.INSTANCE, ChartSheetCondition.INSTANCE});
}
