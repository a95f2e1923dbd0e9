/*
 * Opens the print settings dialog on its header and footer tab for the active calculation window.
 * The shared instance lists selectors for read-only documents, cell editing, protected sheets,
 * selected objects, preview mode, chart sheets and open dialogs, while isAlwaysEnabled reports
 * true. Description, menu text and mnemonic come from localized resources. There is no icon and no
 * tooltip.
 */
package com.tf.calc.view.action;

import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.dlg.CalcPrintSettingsDialog;
import com.tf.calc.view.ui.PreviewModeSelector;
import com.tf.cvcalc.ctrl.ActionSelector;
import com.tf.cvcalc.ctrl.DialogOpenSelector;
import com.tf.cvcalc.ctrl.ReadOnlySelector;
import com.tf.cvcalc.view.ViewManager;
import com.tf.cvcalc.view.dlg.PrintSettingsDialog;
import com.tf.cvcalc.view.ui.AbstractCalcAction;
import com.tf.cvcalc.view.ui.CellEditingSelector;
import com.tf.cvcalc.view.ui.ChartSheetSelector;
import com.tf.cvcalc.view.ui.ObjectSelectedSelector;
import com.tf.cvcalc.view.ui.ProtectedSheetSelector;

import java.awt.Component;
import java.awt.event.ActionEvent;

/**
 * HeaderFooterAction corresponded to menubar [View]->[Header/Footer] .<p>
 *
 */
public class HeaderFooterAction extends AbstractCalcAction {
    
    public static final String ACTION_NAME = "view/header/footer";

    /**
     * Shared instance; its seven selectors go to the base class as disabling conditions.
     */
    public final static HeaderFooterAction INSTANCE = new HeaderFooterAction(
            new ActionSelector[] { ReadOnlySelector.INSTANCE,
                      CellEditingSelector.INSTANCE,
                      ProtectedSheetSelector.INSTANCE,
                      ObjectSelectedSelector.INSTANCE,
                      PreviewModeSelector.INSTANCE, 
                      ChartSheetSelector.INSTANCE,
                      DialogOpenSelector.INSTANCE });

    public HeaderFooterAction(ActionSelector[] disableActionSelectors) {
        super(ACTION_NAME, disableActionSelectors);
    }
    
    @Override
    public boolean isAlwaysEnabled() {
        return true;
    }
    
    @Override
    protected String getIconPath() {
        return null;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        CalcWindow win = ViewManager.getActiveWindow();
        // When no window is active, no dialog is created.
        if (win != null) {
            // The dialog is held through its base type PrintSettingsDialog, and the active window
            // fills both of the first two constructor arguments.
            PrintSettingsDialog dlg = new CalcPrintSettingsDialog(win, win, true);
            dlg.pack();
            dlg.setLocationRelativeTo((Component) win);
            
            // The tab is selected after packing and positioning and before setVisible, so the
            // dialog opens already on the header and footer page.
            dlg.selectHeaderFooterTab();
            dlg.setVisible(true);
        }
    }
    
    /**
     * Return ID_DESC_SET_PRINT_OPTIONS as description.
     */
    @Override
    protected String getDescription() {
        return CalcStrings.getString("ID_DESC_SET_PRINT_OPTIONS");
    };
    
    /**
     * Return null
     */
    @Override
    protected String getTooltip() {
        return null;
    }
    
    @Override
    protected String getMenuText() {
        return CalcStrings.getString("ID_MENU_ITEM_HEADER_FOOTER");
    }
    
    @Override
    protected int getMnemonic() {
        // The first character of the localized mnemonic string becomes the menu key code.
        return CalcMnemonics.getString( "ID_MNEMONIC_MENU_VIEW_HEADERFOOTER" ).charAt(0);
    }
}
