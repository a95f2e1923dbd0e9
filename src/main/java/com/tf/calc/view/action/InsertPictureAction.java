/*
 * Declares the shared insert/picture action. It is disabled through read-only and cell editing
 * selectors, and its menu text, description and mnemonic are read from localized string resources.
 * It gives no icon path and no tooltip.
 */
package com.tf.calc.view.action;

import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcStrings;
import com.tf.cvcalc.ctrl.ActionSelector;
import com.tf.cvcalc.ctrl.ReadOnlySelector;
import com.tf.cvcalc.view.ui.AbstractCalcAction;
import com.tf.cvcalc.view.ui.CellEditingSelector;

import java.awt.event.ActionEvent;

/**
 * This class is for action that insert Picture.
 *
 */
public class InsertPictureAction extends AbstractCalcAction {

    public static final String ACTION_NAME = "insert/picture";

    /**
     * Only two disabling selectors are given: read-only and cell editing.
     */
    public static final InsertPictureAction INSTANCE = new InsertPictureAction(new ActionSelector[] {
            ReadOnlySelector.INSTANCE, CellEditingSelector.INSTANCE });

    public InsertPictureAction(ActionSelector[] disableActionSelector) {
        super(ACTION_NAME, disableActionSelector);
    }

    @Override
    protected String getIconPath() {
        return null;
    }

    /**
     * Return ID_DESC_INSERT_PICTURE as description.
     */
    @Override
    protected String getDescription() {
        return CalcStrings.getString("ID_DESC_INSERT_PICTURE");
    }

    @Override
    protected String getTooltip() {
        return null;
    }

    @Override
    protected String getMenuText() {
        return CalcStrings.getString("ID_MENU_ITEM_PICTURE");
    }

    @Override
    protected int getMnemonic() {
        // charAt(0) takes the first character of the localized mnemonic, so an empty resource
        // string would throw here.
        return CalcMnemonics.getString("ID_MNEMONIC_MENU_INSERT_PICTURE").charAt(0);
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
    }
}
