/*
 * Defines the group-and-outline entry of the data menu, with its description, menu text and
 * mnemonic read from the resource bundles. Performing the action has no effect.
 */
package com.tf.calc.view.action;

import com.tf.calc.doc.MnemonicResources;
import com.tf.calc.doc.StringResources;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.ctrl.DocumentCondition;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.ViewerCondition;

import java.awt.event.ActionEvent;

public class GroupOutlineAction extends CalcAction {
    /**
     * The action ID
     */
    public static final String ACTION_ID = "data/filter/group and outline";
    
    /**
     * Create an GroupOutlineAction
     * 
     */
    public GroupOutlineAction(ActionCondition[] reservedApps) {
        super(ACTION_ID, reservedApps);
    }

    protected String getIconPath() {
        return null;
    }

    protected String getDescription() {
        return StringResources.get("ID_DESC_OPEN_DATA_GROUPOUTLINE_MENU");
    }

    /**
     * Only the first character of the mnemonic resource is used.
     */
    protected int getMnemonic() {
        return MnemonicResources.get("ID_MNEMONIC_MENU_DATA_GROUPANDOUTLINE").charAt(0);
    }

    protected String getMenuText() {
        return StringResources.get("ID_MENU_ITEM_DATA_GROUPANDOUTLINE");
    }

    protected String getTooltip() {
        return null;
    }    
    
    /**
     * The body is empty, so triggering this action changes nothing.
     */
    public void actionPerformed(ActionEvent e) {
    }
    
    /**
     * The singleton instance of this action.
     */
    public static final GroupOutlineAction INSTANCE = 
        new GroupOutlineAction(new ActionCondition[] {DocumentCondition.INSTANCE, ViewerCondition.INSTANCE});
}
