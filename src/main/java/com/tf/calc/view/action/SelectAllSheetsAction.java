/*
 * Asks the current view to select every sheet of the book by sending it a multiSheetAllSelection
 * property change; the view carries out the selection. The description, tooltip and menu text all
 * use the same localized string, and no icon is supplied.
 */
package com.tf.calc.view.action;

import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcStrings;
import com.tf.cvcalc.base.CalcPropertyChangeEvent;
import com.tf.cvcalc.ctrl.ActionState;
import com.tf.cvcalc.ctrl.EditableDocumentState;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.ActiveWindowState;
import com.tf.cvcalc.view.ui.CalcAction;

import java.awt.event.ActionEvent;

/**
 * Requests the selection of all sheets of the active book.
 */
public class SelectAllSheetsAction extends CalcAction {
    public static final SelectAllSheetsAction INSTANCE = 
        new SelectAllSheetsAction(new ActionState[] { EditableDocumentState.INSTANCE, ActiveWindowState.INSTANCE });
    
    /**
     * Constructor
     * @param states
     */
    public SelectAllSheetsAction(ActionState[] states) {
        // The action is registered under the literal name "Name".
        super("Name", states);
    }
    
    /**
     * {@inheritDoc}
     */
    public void actionPerformed(ActionEvent e) {
        // The event carries this action as its source, with null old and new values, so only the
        // property name identifies the request.
        WindowManager.getInstance().getCurrentView().
            propertyChange(
                    new CalcPropertyChangeEvent(this, 
                            "multiSheetAllSelection", null, null));        
    }
    
    /**
     * {@inheritDoc}
     */
    protected String getIconPath(){
        return null;
    }
    
    /**
     * {@inheritDoc}
     */
    protected String getDescription(){
        return CalcStrings.getString("ID_DESC_SELECT_ALL_SHEET");
    }
        
    /**
     * {@inheritDoc}
     */
    protected String getTooltip(){
        return CalcStrings.getString("ID_DESC_SELECT_ALL_SHEET");
    }

    /**
     * {@inheritDoc}
     */
    protected String getMenuItemText() {
        return CalcStrings.getString("ID_DESC_SELECT_ALL_SHEET");
    }
    
    /** 
     * {@inheritDoc}
     */
    protected int getMnemonic() {
        // The mnemonic is the first character of the localized mnemonic string, widened to int.
        return CalcMnemonics.getString("ID_MNEMONIC_MENU_INSERT_MULTI_SHEET").charAt(0);
    }
}
