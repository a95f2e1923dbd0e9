/*
 * Declares the Toolbars entry of the view menu and popup. Both use the same ID_MENU_ITEM_TOOLBARS
 * text, the description uses a long-description key, there is no icon, and the mnemonic is the
 * first character of a looked-up string.
 */
package com.tf.calc.view.action;

import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcStrings;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.ctrl.EditingCondition;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.ModeCondition;
import com.tf.cvcalc.view.ui.PanelCondition;
import com.tf.cvcalc.view.ui.ViewCondition;

import java.awt.event.ActionEvent;

/**
 * The toolbars menu action.
 */
public class ViewToolbarAction extends CalcAction {
    /** Action ID */
    public static final String ACTION_ID = "view/toolbar";

    /**
     * Shared instance, gated by the editing, view, panel and mode conditions.
     */
    public static final ViewToolbarAction INSTANCE = new ViewToolbarAction(
            new ActionCondition[] { EditingCondition.INSTANCE, ViewCondition.INSTANCE, PanelCondition.INSTANCE, ModeCondition.INSTANCE });

    public ViewToolbarAction(final ActionCondition[] ctrl) {
       super(ACTION_ID, ctrl);
   }

    /** {@inheritDoc} */
    public void actionPerformed(final ActionEvent e) {

    }

    /** {@inheritDoc} */
    protected String getIconPath() {
        return null;
    }

    /** {@inheritDoc} */
    protected String getDescription() {
        return CalcStrings.get("ID_LONG_DESCRIPTION_TOOLBARS");
    }

    /** {@inheritDoc} */
    protected String getPopupText() {
        // The popup and the menu share the same string key.
        return CalcStrings.get("ID_MENU_ITEM_TOOLBARS");
    }

    /** {@inheritDoc} */
    protected String getMenuText() {
        return CalcStrings.get("ID_MENU_ITEM_TOOLBARS");
    }

    /** {@inheritDoc} */
    protected int getMnemonic() {
        final String mnemonic = CalcMnemonics.get("ID_MNEMONIC_MENU_VIEW_TOOLBARS");
        // charAt(0) is read directly, so the mnemonic string must not be empty.
        return mnemonic.charAt(0);
    }
}
