/*
 * Action named "PivotTableOptions" that opens the pivot table options dialog for the active
 * window's pivot table controller. It returns early when there is no active window or no pivot
 * controller, and otherwise builds, sizes, centres and shows a new dialog each time. It marks
 * itself a dialog action and supplies an icon, popup text and mnemonic;
 * PivotTableExtraOptionsAction subclasses it to drop the icon and change the popup text.
 */
package com.tf.calc.view.action;

import com.tf.calc.ctrl.SheetEditController;
import com.tf.calc.ctrl.pivot.PivotTableController;
import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.dlg.PivotTableOptionsDialog;
import com.tf.calc.view.ui.PivotController;
import com.tf.calc.view.ui.PivotOptionsController;
import com.tf.cvcalc.view.FrameManager;
import com.tf.cvcalc.view.ui.PopupMenuController;

import java.awt.Component;
import java.awt.event.ActionEvent;

/**
 * [Pivot] The action shows the pivot table options dialog.
 */
public class PivotTableOptionsAction extends com.tf.cvcalc.view.ui.CalcAction {

    public static final String actionName = "PivotTableOptions";
    public static final PivotTableOptionsAction INSTANCE = new PivotTableOptionsAction(new com.tf.cvcalc.ctrl.ActionController[]{ PivotController.INSTANCE, SheetEditController.INSTANCE, PopupMenuController.INSTANCE, PivotOptionsController.INSTANCE});

    protected PivotTableOptionsAction(com.tf.cvcalc.ctrl.ActionController[] controls) {
        super(actionName, controls);
    }
    
    @Override
    public void actionPerformed(ActionEvent a) {
        CalcWindow calcWindow = FrameManager.getActiveFrame();
        if (calcWindow == null)  {
            return;
        }

        PivotTableController pivotCtrl = calcWindow.getPivotTableController();
        // A window without a pivot controller has no pivot table to configure, so no dialog is
        // built.
        if (pivotCtrl == null)  {
            return;
        }
        
        // create and show dialog
        PivotTableOptionsDialog dlg = new PivotTableOptionsDialog(calcWindow, pivotCtrl);
        // Packed before positioning so centring over the window uses the dialog's final size.
        dlg.pack();
        dlg.setLocationRelativeTo((Component) calcWindow);
        dlg.setVisible(true);
    }

    @Override
    protected String getIconPath() {
        // Classpath-style resource path for the icon; the subclass returns null here instead.
        return "com/tf/calc/view/images/calc_FormatCell.png";
    }
    
    @Override
    protected String getDescription() {
        return null;
    }

    @Override
    protected String getPopupText() {
        return CalcStrings.get("ID_POPUP_ITEM_PIVOTTABLE_OPTIONS");
    }

    @Override
    protected int getMnemonic() {
        // First character of the mnemonic resource, which must not be empty.
        return CalcMnemonics.get("ID_MNEMONIC_PIVOT_TABLE_OPTIONS").charAt(0);
    }
    
    @Override
    public boolean isDialogAction() {
        return true;
    }
}
