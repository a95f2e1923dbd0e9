/*
 * Shows or hides the active window's floatable component named "Standard" according to the state
 * of the check box menu item that fired the action. Events with no active window, or from any
 * other kind of source, are ignored. The menu text comes from the standard toolbar resource, and
 * the description from the formatting toolbar one.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import javax.swing.JCheckBoxMenuItem;

import com.tf.calc.doc.StringResources;
import com.tf.calc.view.CalcWindow;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.CalcBaseAction;
import com.tf.cvcalc.view.ui.ModalDialogCondition;
import com.tf.cvcalc.view.ui.WindowActiveCondition;

public class ViewFormattingToolbarAction extends CalcBaseAction {
    
    /** Singleton */
    public static final ViewFormattingToolbarAction INSTANCE = new ViewFormattingToolbarAction(new ActionCondition[] {
        WindowActiveCondition.INSTANCE, ModalDialogCondition.INSTANCE
    });

    /** Singleton of the ID */
    public static final String ACTION_ID = "view/formatting toolbar"; //$NON-NLS-1$

    /**
     * constructor
     */
    public ViewFormattingToolbarAction(ActionCondition[] controller) {
        super(ACTION_ID, controller);
    }

    /**
     * {@inheritDoc}
     */
    public void actionPerformed(ActionEvent e) {
        final CalcWindow calcWindow = WindowManager.getActiveWindow();
        if (calcWindow == null) {
            return;
        }

        final Object source = e.getSource();
        // Only a JCheckBoxMenuItem carries the checked state read below; other sources are
        // dropped.
        if (source == null || !(source instanceof JCheckBoxMenuItem)) {
            return;
        }

        // A JCheckBoxMenuItem has already toggled its state when it fires, so a checked item shows
        // the component and an unchecked one hides it.
        final boolean bSelect = ((JCheckBoxMenuItem) source).getState();
        // The component is addressed through getKong() of the real window by the fixed key
        // "Standard".
        calcWindow.getRealWindow().getKong().setFloatableComponentVisible("Standard", bSelect);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.tf.cvcalc.view.ui.CalcBaseAction#getIconPath()
     */
    @Override
    protected String getIconPath() {
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.tf.cvcalc.view.ui.CalcBaseAction#getDescription()
     */
    @Override
    protected String getDescription() {
        return StringResources.getString("ID_DESC_VIEW_FORMATTING_TOOLBAR"); //$NON-NLS-1$
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.tf.cvcalc.view.ui.CalcBaseAction#getPopupText()
     */
    protected String getPopupText() {
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.tf.cvcalc.view.ui.CalcBaseAction#getMenuItemText()
     */
    protected String getMenuItemText() {
        return StringResources.getString("ID_MENU_ITEM_STANDARD_TOOLBAR"); //$NON-NLS-1$
    }

}
