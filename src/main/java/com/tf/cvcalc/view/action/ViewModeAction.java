package com.tf.cvcalc.view.action;

import java.awt.event.ActionEvent;

import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcStrings;
import com.tf.cvcalc.ctrl.UiController;
import com.tf.cvcalc.view.ui.CalcAction;

/**
 * The View menu: it gives the menu its text, description and mnemonic; opening the menu does the
 * rest.
 */
public class ViewModeAction extends CalcAction {

    public static final String ACTION_NAME = "view";

    public ViewModeAction(UiController[] controllers) {
        super(ACTION_NAME, controllers);
    }

    @Override
    protected String getDescription() {
        return CalcStrings.getString("ID_DESC_OPEN_VIEW_MENU");
    }

    @Override
    protected String getMenuText() {
        return CalcStrings.getString("ID_MENU_ITEM_VIEW");
    }

    @Override
    protected int getMnemonic() {
        // Only the first character of the mnemonic string is used. An empty string throws
        // StringIndexOutOfBoundsException.
        return CalcMnemonics.getString("ID_MNEMONIC_MENU_VIEW").charAt(0);
    }

    /**
     * Does nothing: the menu opens by itself.
     */
    public void actionPerformed(ActionEvent e) {
    }
}
