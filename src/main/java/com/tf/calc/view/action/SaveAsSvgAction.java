/*
 * Adds a "Save As SVG" menu entry that keeps no saving logic of its own and forwards every
 * invocation to the shared SaveAsAction.SAVE_AS. It supplies its own description, tooltip and menu
 * text, reuses the generic Save As mnemonic, and reports itself as always enabled.
 */
package com.tf.calc.view.action;

import com.tf.calc.doc.Messages;
import com.tf.calc.doc.Mnemonics;
import com.tf.calc.view.ui.CalcModeCondition;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.ctrl.DocumentOpenCondition;
import com.tf.cvcalc.ctrl.NotEditingCondition;
import com.tf.cvcalc.view.ui.ActiveWindowCondition;
import com.tf.cvcalc.view.ui.BaseAction;
import com.tf.cvcalc.view.ui.SaveAllowedCondition;

import java.awt.event.ActionEvent;

/**
 * The Save As SVG action.
 */
public class SaveAsSvgAction extends BaseAction {
    /**
     * The action name of this action. The value is "file/save as svg".
     */
    public static final String ACTION_NAME =
            "file/save as svg";

    /**
     * The Save As 'SVG' action.
     */
    public static final SaveAsSvgAction SAVE_AS_SVG =
        new SaveAsSvgAction(new ActionCondition[] { DocumentOpenCondition.INSTANCE, ActiveWindowCondition.INSTANCE,
            CalcModeCondition.INSTANCE, SaveAllowedCondition.INSTANCE, NotEditingCondition.INSTANCE});

    /**
     * The constructor of this class.
     */
    public SaveAsSvgAction( ActionCondition[] updaters ) {
        super(ACTION_NAME, updaters);
    }

    /**
     * {@inheritDoc}
     */
    protected String getIconName() {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    protected String getDescription() {
        return Messages.getString("ID_DESC_SAVE_AS_SVG"); //$NON-NLS-1$
    }

    /**
     * {@inheritDoc}
     */
    protected String getTooltip() {
        return Messages.getString("ID_TOOLTIPS_SAVE_AS_SVG"); //$NON-NLS-1$
    }


    /**
     * {@inheritDoc}
     */
    public void actionPerformed(ActionEvent ae) {
        // The event's source is replaced with this action before forwarding. SaveAsAction
        // therefore receives this action as the source rather than the menu component.
        ae.setSource(this);
        SaveAsAction.SAVE_AS.actionPerformed(ae);
    }

    /**
     * {@inheritDoc}
     */
    protected int getMnemonic() {
        // The mnemonic comes from the same key as the generic Save As menu item, so both entries
        // use the same character.
        String means =
            Mnemonics.getString("ID_MNEMONIC_MENU_FILE_SAVEAS"); //$NON-NLS-1$

        return means.charAt(0);
    }

    /**
     * {@inheritDoc}
     */
    protected String getMenuText() {
        return Messages.getString("ID_MENU_ITEM_SAVE_AS_SVG"); //$NON-NLS-1$
    }

    /**
     * {@inheritDoc}
     */
    public boolean isAlwaysEnabled() {
    	return true;
    }
}
