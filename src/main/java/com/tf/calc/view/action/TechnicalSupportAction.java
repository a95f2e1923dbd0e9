/*
 * Opens help page 103 through ApplicationManager, using the active editor as the parent component.
 * It carries menu text and a mnemonic but no icon, description or tooltip, and its menu item is
 * always shown.
 */
package com.tf.calc.view.action;

import com.tf.calc.doc.CalcMessages;
import com.tf.calc.doc.CalcMnemonics;
import com.tf.common.manager.ApplicationManager;
import com.tf.cvcalc.ctrl.ActionStatePolicy;
import com.tf.cvcalc.view.CalcEditor;
import com.tf.cvcalc.view.EditorContext;
import com.tf.cvcalc.view.ui.AbstractCalcAction;
import com.tf.cvcalc.view.ui.EditorStatePolicy;

import java.awt.Component;
import java.awt.event.ActionEvent;

/**
 * Help for Technical Support
 */
public class TechnicalSupportAction extends AbstractCalcAction {
    public static final String ACTION_KEY = "TechnicalSupportAction";

    /**
     * The only gating policy is EditorStatePolicy.
     */
    public static final TechnicalSupportAction INSTANCE = new com.tf.calc.view.action.TechnicalSupportAction(
            new ActionStatePolicy[] { EditorStatePolicy.INSTANCE });

    /**
     * construct technical support action
     * @param actionStatePolicies action state policies
     */
    public TechnicalSupportAction(final ActionStatePolicy[] actionStatePolicies) {
        super(ACTION_KEY, actionStatePolicies);
    }

    /**
     * @inheritDoc
     */
    public void actionPerformed(final ActionEvent e) {
        final CalcEditor editor = EditorContext.getActiveEditor();
        if (editor != null) {
            // The editor is cast to Component for the help page call; nothing happens when no
            // editor is active.
            ApplicationManager.getInstance().openHelpPage((Component) editor, 103);
        }
    }

    @Override
    protected String getIconPath() {
        return null;
    }

    @Override
    protected String getDescription() {
        return null;
    }

    @Override
    protected String getTooltip() {
        return null;
    }

    protected String getMenuText() {
        return CalcMessages.getString("ID_MENU_ITEM_TECHNICAL_SUPPORT");
    }

    protected int getMnemonic() {
        final String mnemonic = CalcMnemonics
            .lookup("ID_MNEMONIC_MENU_HELP_TECHNICALSUPPORT");
        // The key code is the first character of the looked-up mnemonic string.
        return mnemonic.charAt(0);
    }
    
    public boolean isMenuItemVisible() {
        // Returns true unconditionally, so the menu entry is shown regardless of state.
        return true;
    }
}
