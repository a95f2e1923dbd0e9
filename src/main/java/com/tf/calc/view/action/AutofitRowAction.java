/*
 * Autofits row heights on the active sheet of the active calculation window. The static INSTANCE
 * passes a list of selectors to the base class as its disabling conditions, among them read-only
 * documents, cell editing, protected sheets, preview mode, merged cells and open dialogs.
 * Description, menu text and mnemonic are read from localized resources by key, and there is no
 * icon or tooltip. actionPerformed finds the active window, asks its sheet view to autofit rows,
 * then refreshes the book view's layout.
 */
package com.tf.calc.view.action;

import com.tf.calc.ctrl.MergedCellSelector;
import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.ui.PreviewModeSelector;
import com.tf.cvcalc.ctrl.ActionSelector;
import com.tf.cvcalc.ctrl.DialogOpenSelector;
import com.tf.cvcalc.ctrl.ReadOnlySelector;
import com.tf.cvcalc.view.ViewManager;
import com.tf.cvcalc.view.ui.AbstractCalcAction;
import com.tf.cvcalc.view.ui.CellEditingSelector;
import com.tf.cvcalc.view.ui.ChartSelectedSelector;
import com.tf.cvcalc.view.ui.ChartSheetSelector;
import com.tf.cvcalc.view.ui.MacroSheetSelector;
import com.tf.cvcalc.view.ui.ObjectSelectedSelector;
import com.tf.cvcalc.view.ui.ProtectedSheetSelector;

import java.awt.event.ActionEvent;

/**
 * Autofit the row height.
 */
public class AutofitRowAction extends AbstractCalcAction {

    /**
     * Key passed to the superclass constructor as this action's name.
     */
    public static final String ACTION_NAME = "format/row/autofit";
    
    /**
     * Single shared instance; each selector in this array is handed to the base class as a
     * condition that disables the action.
     */
    public static final AutofitRowAction INSTANCE = new AutofitRowAction(new ActionSelector[] {
            ReadOnlySelector.INSTANCE,
            CellEditingSelector.INSTANCE,
            ProtectedSheetSelector.INSTANCE,
            ChartSelectedSelector.INSTANCE,
            ObjectSelectedSelector.INSTANCE,
            PreviewModeSelector.INSTANCE,
            MergedCellSelector.INSTANCE,
            ChartSheetSelector.INSTANCE,
            MacroSheetSelector.INSTANCE,
            DialogOpenSelector.INSTANCE });
    
    
    public AutofitRowAction(ActionSelector[] disableActionSelector) {
        super(ACTION_NAME, disableActionSelector);
    }

    @Override
    protected String getIconPath() {
        return null;
    }
    
    /**
     * Return (ID_DESC_AUTOFIT_ROW_HEIGHT) as description.
     */
    @Override
    protected String getDescription() {
        return CalcStrings.getString("ID_DESC_AUTOFIT_ROW_HEIGHT");
    };
    
    @Override
    protected String getTooltip() {
        return null;
    }
    
    /**
     * Return (ID_MENU_ITEM_ROW_AUTOFIT) as menu item.
     */
    @Override
    protected String getMenuText() {
        return  CalcStrings.getString("ID_MENU_ITEM_ROW_AUTOFIT");
    }
    
    @Override
    protected int getMnemonic() {
        // Only the first character of the localized mnemonic string is used, so an empty resource
        // string would make charAt throw here.
        return CalcMnemonics.getString( "ID_MNEMONIC_MENU_FORMAT_ROW_AUTO" ).charAt(0);
    }
    
    @Override
    public void actionPerformed(ActionEvent ae) {
        
        CalcWindow win = ViewManager.getActiveWindow();
        // With no active window there is no sheet to resize, so the action returns without doing
        // anything.
        if (win == null) {
            return;
        }
        BookView view = win.getBookView();
        view.getSheetView().autofitRows();
        // The layout is updated after autofitting so the changed row heights show in the book
        // view.
        view.updateLayout();
    }
}
