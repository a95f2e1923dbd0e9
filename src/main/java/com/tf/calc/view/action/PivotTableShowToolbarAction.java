/*
 * Shows the floating pivot toolbar of the active window and keeps its menu check box in step. It
 * ticks the PivotToolbarAction check box in the menu bar and tells the PivotToolbarPanel whether
 * the active sheet has any pivot table. It then hides the panel's field list and finally makes the
 * floatable component visible through the window's Kong.
 */
package com.tf.calc.view.action;

import com.tf.calc.doc.Messages;
import com.tf.calc.doc.Mnemonics;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.dlg.PivotToolbarPanel;
import com.tf.calc.view.util.DialogUtil;
import com.tf.common.kong.Kong;
import com.tf.cvcalc.ctrl.ActionTask;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.BaseAction;
import com.tf.cvcalc.view.ui.PivotTableTask;

import java.awt.event.ActionEvent;

import javax.swing.JCheckBoxMenuItem;

public class PivotTableShowToolbarAction extends BaseAction {

    public static final String ACTION_NAME = "PivotTableShowToolbar";

    public static final PivotTableShowToolbarAction INSTANCE = new PivotTableShowToolbarAction(
            new ActionTask[] { PivotTableTask.INSTANCE });

    protected PivotTableShowToolbarAction(ActionTask[] tasks) {
        super(ACTION_NAME, tasks);
    }

    public void actionPerformed(ActionEvent e) {
        CalcWindow cw = WindowManager.getActiveWindow();
        if (cw == null)
            return;

        // Update the PivotToolbar menu item when the PivotToolbar is shown.
        JCheckBoxMenuItem pivotToolbarCB = (JCheckBoxMenuItem) DialogUtil.findMenuItem(cw
                .getJMenuBar(), PivotToolbarAction.INSTANCE);
        pivotToolbarCB.setSelected(true);

        // True only when the active sheet's pivot table list is non-empty; for example, a sheet
        // with no pivot tables marks the panel as unavailable.
        boolean isTablePivot = cw.getBookView().getActiveSheet().getPivotTableList().size() > 0;
        Kong kong = cw.getRealWindow().getKong();
        // The panel is looked up under the same "PivotToolbar" key that is made visible below, so
        // both names must match.
        PivotToolbarPanel pt = (PivotToolbarPanel) kong.getFloatableComponent("PivotToolbar");
        pt.setPivotTableAvailable(isTablePivot);
        // The field list is hidden on each show, whatever its previous state.
        pt.setFieldListVisible(false);

        // Visibility is set last, after the panel's state has been updated.
        kong.setFloatableComponentVisible("PivotToolbar", true);
    }

    protected String getIconPath() {
        return null;
    }

    protected String getDescription() {
        return null;
    }

    protected String getToolTip() {
        return Messages.get("ID_POPUP_ITEM_PIVOT_SHOW_TOOLBAR");
    }

    protected int getMnemonic() {
        return Mnemonics.get("ID_MNEMONIC_PIVOT_TABLE_TOOLBAR").charAt(0);
    }
}
