/*
 * Menu action for the column-format entry. It supplies localized menu text, a description and a
 * mnemonic, with no icon or tooltip, and its actionPerformed is empty, so choosing it does no work
 * in this class.
 */
package com.tf.calc.view.action;

import com.tf.calc.doc.Messages;
import com.tf.calc.doc.Mnemonics;
import com.tf.cvcalc.ctrl.ActionTask;
import com.tf.cvcalc.ctrl.DocumentTask;
import com.tf.cvcalc.view.ui.BaseAction;
import com.tf.cvcalc.view.ui.WindowTask;

import java.awt.event.ActionEvent;

public class FormatColumnAction extends BaseAction {

    public static final String ACTION_NAME = "format/column/";

    /**
     * Shared instance whose document and window tasks are handed to BaseAction.
     */
    public static final FormatColumnAction INSTANCE = new FormatColumnAction(new ActionTask[] {DocumentTask.INSTANCE, WindowTask.INSTANCE});

    public FormatColumnAction(ActionTask[] t) {
        super(ACTION_NAME, t);
    }

    public void actionPerformed(ActionEvent e) {
    }

    protected String getIconPath() {
        return null;
    }

    protected String getDescription() {
        return Messages.get("ID_DESC_SET_COL_FORMAT");
    }

    protected String getToolTip() {
        return null;
    }

    protected String getMenuText() {
        return Messages.get("ID_MENU_ITEM_COL_FORMAT");
    }

    /**
     * The mnemonic is the first character of the localized string, so that string must not be
     * empty or charAt(0) throws StringIndexOutOfBoundsException.
     */
    protected int getMnemonic() {
        return Mnemonics.get("ID_MNEMONIC_MENU_FORMAT_COL").charAt(0);
    }
}
