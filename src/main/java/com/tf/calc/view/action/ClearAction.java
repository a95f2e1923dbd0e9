/*
 * Declares the shared edit/clear action. It is disabled through selectors for read-only documents,
 * cell editing, chart sheets and macro sheets. Its description, menu text and mnemonic are read
 * from localized string resources. It supplies neither an icon nor a tooltip.
 */
package com.tf.calc.view.action;

import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcStrings;
import com.tf.cvcalc.ctrl.ActionSelector;
import com.tf.cvcalc.ctrl.ReadOnlySelector;
import com.tf.cvcalc.view.ui.AbstractCalcAction;
import com.tf.cvcalc.view.ui.CellEditingSelector;
import com.tf.cvcalc.view.ui.ChartSheetSelector;
import com.tf.cvcalc.view.ui.MacroSheetSelector;

import java.awt.event.ActionEvent;

/**
 * A clear cells action.
 */
public class ClearAction extends AbstractCalcAction {

    public static final String ACTION_NAME = "edit/clear";

    /**
     * Shared instance; the four selectors are the conditions the base class receives for disabling
     * this action.
     */
    public static final ClearAction INSTANCE = new ClearAction(new ActionSelector[] {
            ReadOnlySelector.INSTANCE, CellEditingSelector.INSTANCE, ChartSheetSelector.INSTANCE,
            MacroSheetSelector.INSTANCE });

    public ClearAction(ActionSelector[] disableActionSelector) {
        super(ACTION_NAME, disableActionSelector);
    }

    @Override
    protected String getIconPath() {
        return null;
    }

    @Override
    protected String getDescription() {
        return CalcStrings.getString("ID_DESC_CLEAR_MENU");
    }

    @Override
    protected String getTooltip() {
        return null;
    }

    @Override
    protected String getMenuText() {
        return CalcStrings.getString("ID_MENU_ITEM_CLEAR");
    }

    @Override
    protected int getMnemonic() {
        // The first character of the localized mnemonic string becomes the key code, so the
        // resource must not be empty.
        return CalcMnemonics.getString( "ID_MNEMONIC_MENU_EDIT_CLEAR" ).charAt(0);
    }

    @Override
    public void actionPerformed(ActionEvent e) {

    }
}
