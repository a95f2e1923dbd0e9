/*
 * Opens the protect-sheet dialog for the active editor, packed and positioned relative to the
 * editor window. Eleven state policies gate it, including ProtectionStateController. It supplies
 * an icon, localized description, menu text and mnemonic, has no tooltip, and keeps its menu item
 * always visible.
 */
package com.tf.calc.view.action;

import com.tf.calc.ctrl.SheetStatePolicy;
import com.tf.calc.doc.CalcMessages;
import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.dlg.ProtectSheetDialog;
import com.tf.calc.view.ui.CalcViewStatePolicy;
import com.tf.calc.view.ui.ProtectionStateController;
import com.tf.cvcalc.ctrl.ActionStatePolicy;
import com.tf.cvcalc.ctrl.DocumentStatePolicy;
import com.tf.cvcalc.ctrl.EditModeStatePolicy;
import com.tf.cvcalc.view.EditorContext;
import com.tf.cvcalc.view.ui.AbstractCalcAction;
import com.tf.cvcalc.view.ui.ChartSheetPolicy;
import com.tf.cvcalc.view.ui.EditorStatePolicy;
import com.tf.cvcalc.view.ui.MultiSheetPolicy;
import com.tf.cvcalc.view.ui.ObjectSelectionPolicy;
import com.tf.cvcalc.view.ui.RangeSelectionPolicy;
import com.tf.cvcalc.view.ui.SelectionStatePolicy;

import java.awt.Component;
import java.awt.event.ActionEvent;

public class ProtectSheetAction2 extends AbstractCalcAction {
    public static final String ACTION_KEY = "tools/protect/protect sheet";

    /**
     * The last entry, ProtectionStateController, is also used here as an action state policy
     * alongside the ten other policies.
     */
    public static final ProtectSheetAction2 INSTANCE = new ProtectSheetAction2(
            new ActionStatePolicy[] { DocumentStatePolicy.INSTANCE, EditorStatePolicy.INSTANCE, SheetStatePolicy.INSTANCE,
                    SelectionStatePolicy.INSTANCE, ObjectSelectionPolicy.INSTANCE, CalcViewStatePolicy.INSTANCE,
                    RangeSelectionPolicy.INSTANCE, MultiSheetPolicy.INSTANCE, EditModeStatePolicy.INSTANCE,
                    ChartSheetPolicy.INSTANCE, ProtectionStateController.INSTANCE });

    /**
     * construct protect sheet action
     * @param actionStatePolicies action state policies
     */
    public ProtectSheetAction2(final ActionStatePolicy[] actionStatePolicies) {
        super(ACTION_KEY, actionStatePolicies);
    }

    /**
     * @inheritDoc
     */
    public void actionPerformed(final ActionEvent ev) {
        final CalcWindow calcEditor = EditorContext.getActiveEditor();
        if (calcEditor != null) {
            // A new dialog is built on each invocation, with the editor and true passed to its
            // constructor.
            ProtectSheetDialog sheetProtect = new ProtectSheetDialog(calcEditor, true);
            // Packing first gives the dialog its size, so setLocationRelativeTo can position it
            // correctly over the editor.
            sheetProtect.pack();
            sheetProtect.setLocationRelativeTo((Component) calcEditor);
            sheetProtect.setVisible(true);
        }
    }

    @Override
    protected String getIconPath() {
        return "com/tf/calc/view/images/calc_SheetProtection.png";
    }

    @Override
    protected String getDescription() {
        return CalcMessages.getString("ID_DESC_PROTECT_SHEET");
    }

    @Override
    protected String getTooltip() {
        return null;
    }

    @Override
    protected String getMenuText() {
        return CalcMessages.getString("ID_MENU_ITEM_PROTECT_SHEET");
    }

    @Override
    protected int getMnemonic() {
        final String mnemonic = CalcMnemonics
            .lookup("ID_MNEMONIC_MENU_TOOL_PROTECTION_SHEETPROTECT");
        // The key code is the first character of the looked-up mnemonic string.
        return mnemonic.charAt(0);
    }

    @Override
    public boolean isMenuItemVisible() {
        return true;
    }
}
