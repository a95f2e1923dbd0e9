/*
 * Help-menu entry that asks ApplicationManager to open help page 104, using the active editor as
 * the parent component. It has no icon, description or tooltip, only menu text and a mnemonic, and
 * its menu item is always shown.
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

public class RegisterAction extends AbstractCalcAction {
    public static final String ACTION_KEY = "RegisterAction";
    
    /**
     * The only gating policy is EditorStatePolicy.
     */
    public static final com.tf.calc.view.action.RegisterAction INSTANCE =
        new com.tf.calc.view.action.RegisterAction(new ActionStatePolicy[] { EditorStatePolicy.INSTANCE });
    
    public RegisterAction(final ActionStatePolicy[] actionStatePolicies) {
        super(ACTION_KEY, actionStatePolicies);
    }

    public void actionPerformed(final ActionEvent e) {
        final CalcEditor editor = EditorContext.getActiveEditor();
        if (editor != null) {
            // The editor is cast to Component for the help page call and is skipped entirely when
            // no editor is active.
            ApplicationManager.getInstance().openHelpPage((Component) editor, 104);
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

    @Override
    protected String getMenuText() {
        return CalcMessages.getString("ID_MENU_ITEM_REGISTER");
    }

    @Override
    protected int getMnemonic() {
        final String mnemonic = CalcMnemonics.lookup("ID_MNEMONIC_MENU_HELP_REGISTER");
        // The key code is the first character of the looked-up mnemonic string.
        return mnemonic.charAt(0);
    }

    @Override
    public boolean isMenuItemVisible() {
        return true;
    }
}
