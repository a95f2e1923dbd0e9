/*
 * Opens the fill-across-sheets dialog, centered over the active calculation window. The shared
 * instance is built with read-only, cell editing and no-sheet-group selectors, and isAlwaysEnabled
 * returns true. How the selectors and that flag combine is decided by the base class. The same
 * localized string serves as both description and tooltip.
 */
package com.tf.calc.view.action;

import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.dlg.FillAcrossSheetsDialog;
import com.tf.cvcalc.ctrl.ActionSelector;
import com.tf.cvcalc.ctrl.ReadOnlySelector;
import com.tf.cvcalc.view.ViewManager;
import com.tf.cvcalc.view.ui.AbstractCalcAction;
import com.tf.cvcalc.view.ui.CellEditingSelector;
import com.tf.cvcalc.view.ui.NoSheetGroupSelector;

import java.awt.Component;
import java.awt.event.ActionEvent;

public class FillSheetGroupAction extends AbstractCalcAction {
    
    public static final String ACTION_NAME = "fillSheetGroup";
    
    /**
     * Shared instance with three disabling selectors passed to the base class.
     */
    public final static FillSheetGroupAction INSTANCE = new FillSheetGroupAction(
            new ActionSelector[] { ReadOnlySelector.INSTANCE,
                      CellEditingSelector.INSTANCE,
                      NoSheetGroupSelector.INSTANCE });

    public FillSheetGroupAction(ActionSelector[] disableActionSelectors) {
        super(ACTION_NAME, disableActionSelectors);
    }


    @Override
    protected String getIconPath() {
        return null;
    }

    @Override
    protected String getDescription() {
        return CalcStrings.getString("ID_DESC_SHEET_GROUP");
    }

    @Override
    protected String getTooltip() {
        return CalcStrings.getString("ID_DESC_SHEET_GROUP");
    }

    @Override
    protected int getMnemonic() {
        // Only the first character of the localized mnemonic string is returned as the key code.
        return CalcMnemonics.getString("ID_MNEMONIC_MENU_EDIT_FILL_ACROSSWORKSHEETS").charAt(0);
    }

    @Override
    public boolean isAlwaysEnabled() {
        return true;
    }
    
    @Override
    public void actionPerformed(ActionEvent e) {
        
        CalcWindow view = ViewManager.getActiveWindow();
        // The active window is the dialog's owner and also the component it is centered on; pack
        // runs first so the dialog has its size before it is positioned.
        FillAcrossSheetsDialog dialog = new FillAcrossSheetsDialog(view);
        dialog.pack();
        dialog.setLocationRelativeTo((Component) view);
        dialog.setVisible(true);
    }
}
