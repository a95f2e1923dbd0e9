/*
 * Declares the tools/protect command, with description, menu text and mnemonic read from the
 * resource bundles, but its handler returns immediately, so triggering it changes nothing. It
 * carries four conditions: writable, window active, modal dialog and macro running.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import com.tf.calc.doc.MnemonicResources;
import com.tf.calc.doc.StringResources;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.ctrl.WritableCondition;
import com.tf.cvcalc.view.ui.CalcBaseAction;
import com.tf.cvcalc.view.ui.MacroRunningCondition;
import com.tf.cvcalc.view.ui.ModalDialogCondition;
import com.tf.cvcalc.view.ui.WindowActiveCondition;

/**
 * It supplies menu item text but no icon or popup text.
 */
public class ProtectSheetAction extends CalcBaseAction {

    /** Singleton of the ID */
    public static final String ACTION_ID = "tools/protect"; //$NON-NLS-1$

    /** Singleton */
    public static final ProtectSheetAction INSTANCE = new ProtectSheetAction(new ActionCondition[] {
        WritableCondition.INSTANCE, WindowActiveCondition.INSTANCE, ModalDialogCondition.INSTANCE,
        MacroRunningCondition.INSTANCE
    }); 

    /**
     * constructor
     */
    public ProtectSheetAction(ActionCondition[] controller) {
        super(ACTION_ID, controller);
    }

   @Override
    public void actionPerformed(ActionEvent e) {
       // not supported
    	return;
    }	

    @Override
    protected String getIconPath() {
        return null; 
    }

    @Override
    protected String getDescription() {
        return StringResources.getString("ID_DESC_PROTECT_SHEET");
    }

    protected String getPopupText() {
        return null;
    }

    protected String getMenuItemText() {
        return StringResources.getString("ID_MENU_ITEM_PROTECT");
    }
    
    /**
     * {@inheritDoc}
     */
    protected int getMnemonic() {
        // The key code is the first character of the mnemonic resource string.
        return MnemonicResources.getString("ID_MNEMONIC_MENU_TOOL_PROTECTION").charAt(0);
    }
}
