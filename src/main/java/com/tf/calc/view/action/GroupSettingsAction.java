/*
 * Opens the group-and-outline settings dialog over the active window. The menu text, description
 * and mnemonic come from resources, and the action has no icon or tooltip. actionPerformed only
 * builds, sizes, centres and shows the dialog.
 */
package com.tf.calc.view.action;

import java.awt.Component;
import java.awt.event.ActionEvent;

import com.tf.calc.doc.MnemonicResources;
import com.tf.calc.doc.StringResources;
import com.tf.calc.view.dlg.GroupSettingsDialog;
import com.tf.cvcalc.view.CvCalcWindow;
import com.tf.cvcalc.view.WindowRegistry;
import com.tf.cvcalc.view.ui.CalcAction;

/**
 * Group and outline settings action 
 */
public class GroupSettingsAction extends CalcAction {
    public static final String ACTION_ID = "data/filter/group and outline/settings";

    /** the singleton instance */
    public static final GroupSettingsAction INSTANCE = new GroupSettingsAction(new com.tf.cvcalc.ctrl.ActionCondition[] { 
            com.tf.cvcalc.ctrl.DocumentOpenCondition.INSTANCE,
            com.tf.cvcalc.view.ui.ActiveWindowCondition.INSTANCE, com.tf.cvcalc.view.ui.NotPreviewCondition.INSTANCE,
            com.tf.cvcalc.view.ui.NoModalDialogCondition.INSTANCE });

    /**
     * the default constructor
     * 
     * @param idConditions a array of Action's conditions.
     */
    public GroupSettingsAction(com.tf.cvcalc.ctrl.ActionCondition[] idConditions) {
        super(ACTION_ID, idConditions);
    }
    
    @Override
    protected String getIconPath() {
        return null;
    }
    
    @Override
    protected String getDescription() {
        return StringResources.getString("ID_DESC_GROUP_SET");
    }
    
    protected String getTooltip() {
        return null;
    }
    
    @Override
    protected String getMenuText() {
        return StringResources.getString("ID_MENU_ITEM_GROUP_SET");        
    }
    
    @Override
    protected int getMnemonic() {
        // The resource string must be non-empty, because charAt(0) throws on an empty string.
        return MnemonicResources.getString("ID_MNEMONIC_MENU_DATA_GROUP_SET").charAt(0);
    }
    
    @Override
    public boolean isAvailable() {
        return true;
    }
    
    @Override
    public void actionPerformed(ActionEvent e) {
        // The window is passed to the dialog as returned, with no null test here.
        CvCalcWindow window = WindowRegistry.getActiveWindow();
        
        GroupSettingsDialog dialog = new GroupSettingsDialog(window, true);
        dialog.pack();
        // The cast means the active window must be an AWT Component at runtime, or a
        // ClassCastException is thrown.
        dialog.setLocationRelativeTo((Component)window);
        
        // The dialog is not disposed here after setVisible.
        dialog.setVisible(true);
    }
}
