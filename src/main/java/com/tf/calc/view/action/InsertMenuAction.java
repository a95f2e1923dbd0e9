/*
 * Declares the shared action behind the Insert top-level menu. It is built with a null selector
 * array, so no disabling selectors are passed to the base class. It supplies the menu title,
 * description and mnemonic from localized resources, with no icon or tooltip.
 */
package com.tf.calc.view.action;

import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcStrings;
import com.tf.cvcalc.ctrl.ActionSelector;
import com.tf.cvcalc.view.ui.AbstractCalcAction;

import java.awt.event.ActionEvent;

/**
 * InsertMenuAction corresponded to menubar [Insert].<p>
 */
public class InsertMenuAction extends AbstractCalcAction {
   
    public static final String ACTION_NAME = "insert";
    
    /**
     * Null is passed instead of an array, and the base class decides how a null selector list is
     * handled.
     */
    public static final InsertMenuAction INSTANCE = new InsertMenuAction(null);
    
    public InsertMenuAction(ActionSelector[] disableActionSelector) {
        super(ACTION_NAME, disableActionSelector);
    }
    
    @Override
    protected String getIconPath() {
        return null;
    }
    
    /**
     * Return ID_DESC_OPEN_INSERT_MENU as description.
     */
    @Override
    protected String getDescription() {
        return CalcStrings.getString("ID_DESC_OPEN_INSERT_MENU");
    }
    
    @Override
    protected String getTooltip() {
        return null;
    }
    
    @Override
    protected String getMenuText() {
        return CalcStrings.getString("ID_MENU_ITEM_INSERT");
    }
    
    @Override
    protected int getMnemonic() {
        // The first character of the localized mnemonic string becomes the menu's mnemonic key.
        return CalcMnemonics.getString( "ID_MNEMONIC_MENU_INSERT" ).charAt(0);
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
    }
}
