/*
 * Defines the data/externalData action for the editable-window and window controllers. It supplies
 * its menu text, description and mnemonic from message lookups and returns null for icon and
 * tooltip.
 */
package com.tf.calc.view.action;

import com.tf.calc.doc.Messages;
import com.tf.calc.doc.MnemonicMessages;
import com.tf.cvcalc.ctrl.ActionController;
import com.tf.cvcalc.ctrl.EditableController;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.WindowController;

import java.awt.event.ActionEvent;

/**
 * ExternalDataAction
 */
public class ExternalDataAction extends CalcAction {
    public static final String ACTION_NAME = "data/externalData";

    /**
     * Shared instance bound to EditableController and WindowController.
     */
    public static final ExternalDataAction INSTANCE = new ExternalDataAction(
            new ActionController[] { EditableController.INSTANCE, WindowController.INSTANCE });

    public ExternalDataAction(ActionController[] ctrlClasses) {
        super(ACTION_NAME, ctrlClasses);
    }

    public void actionPerformed(ActionEvent evt) {
    }

    protected String getIconPath() {
        return null;
    }

    /**
     * Description and menu text both come from the ID_MENU_IMPORT_EXTERNAL_DATA key, so changing
     * that message changes both.
     */
    protected String getDescription() {
        return Messages.getString("ID_MENU_IMPORT_EXTERNAL_DATA");
    }

    protected String getTooltip() {
        return null;
    }

    protected String getMenuText() {
        return Messages.getString("ID_MENU_IMPORT_EXTERNAL_DATA");
    }

    /**
     * First character of the localized mnemonic string; an empty string would make charAt throw.
     */
    protected int getMnemonic() {
        return MnemonicMessages.getString("ID_MNEMONIC_MENU_DATA_EXTERNAL_IMPORT").charAt(0);
    }
}
