/*
 * Provides the pivot table entry of a popup menu. Its label comes from a localized message and its
 * mnemonic is the fixed code 112, with no icon or tooltip. The shared instance has an empty
 * control list, and the constructor is protected, so subclasses can supply other controls.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import com.tf.calc.doc.Messages;
import com.tf.cvcalc.ctrl.ActionControl;
import com.tf.cvcalc.view.ui.CalcAction;

public class PivotTableMenuAction extends CalcAction{
    public final static PivotTableMenuAction INSTANCE =
        new PivotTableMenuAction(new ActionControl[]{});
    
    public final static String ACTION_NAME = "PivotTableMenu";

    protected PivotTableMenuAction(ActionControl[] controls) {
        super(ACTION_NAME, controls);
    }

    @Override
    protected String getIconPath() {
        return null;
    }

    @Override
    protected String getTooltip() {
        return null;
    }

    @Override
    protected String getMenuText() {
        return Messages.getString("ID_POPUP_ITEM_PIVOTTABLE_NEMU");
    }

    @Override
    protected int getMnemonic() {
        return 112;
    }
    
    /** {@inheritDoc} */
    @Override
    public void actionPerformed(ActionEvent e){
    }


}
