/*
 * Opens the create-name dialog for the active editor, sized and positioned over the editor window.
 * The action has localized description and menu text but no icon or tooltip, and its menu item is
 * always visible. Eight state policies, including sheet, range-selection and multi-sheet state,
 * gate when it can run.
 */
package com.tf.calc.view.action;

import com.tf.calc.ctrl.SheetStatePolicy;
import com.tf.calc.doc.CalcMessages;
import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.dlg.CreateNameDialog;
import com.tf.calc.view.ui.CalcViewStatePolicy;
import com.tf.cvcalc.ctrl.ActionStatePolicy;
import com.tf.cvcalc.ctrl.DocumentStatePolicy;
import com.tf.cvcalc.ctrl.EditModeStatePolicy;
import com.tf.cvcalc.view.EditorContext;
import com.tf.cvcalc.view.ui.AbstractCalcAction;
import com.tf.cvcalc.view.ui.EditorStatePolicy;
import com.tf.cvcalc.view.ui.MultiSheetPolicy;
import com.tf.cvcalc.view.ui.RangeSelectionPolicy;
import com.tf.cvcalc.view.ui.SelectionStatePolicy;

import java.awt.Component;
import java.awt.event.ActionEvent;

public class InsertNameCreateAction extends AbstractCalcAction {
    public static final String ACTION_KEY = "insert/name/create";

    /**
     * Eight policies gate the action, including sheet, range-selection and multi-sheet state.
     */
    public static final InsertNameCreateAction INSTANCE = new InsertNameCreateAction(
            new ActionStatePolicy[] { DocumentStatePolicy.INSTANCE, EditorStatePolicy.INSTANCE, SheetStatePolicy.INSTANCE,
                    SelectionStatePolicy.INSTANCE, CalcViewStatePolicy.INSTANCE,
                    RangeSelectionPolicy.INSTANCE, MultiSheetPolicy.INSTANCE, EditModeStatePolicy.INSTANCE });

    public InsertNameCreateAction(final ActionStatePolicy[] actionStatePolicies) {
        super(ACTION_KEY, actionStatePolicies);
    }

    public void actionPerformed(final ActionEvent e) {
        final CalcWindow editor = EditorContext.getActiveEditor();
        if (editor != null) {
            // A new dialog is built on each invocation, with the editor and true passed to its
            // constructor.
            CreateNameDialog nameCreate = new CreateNameDialog(editor, true);
            // pack() comes before setLocationRelativeTo so the dialog's final size is known when
            // it is centered relative to the editor.
            nameCreate.pack();
            // The editor is cast to Component to serve as the positioning reference.
            nameCreate.setLocationRelativeTo((Component) editor);
            nameCreate.setVisible(true);
        }
    }

    @Override
    protected String getIconPath() {
        return null;
    }

    @Override
    protected String getDescription() {
        return CalcMessages.getString("ID_DESC_DEFINE_NAME_AUTOMATICALLY");
    }

    @Override
    protected String getTooltip() {
        return null;
    }

    @Override
    protected String getMenuText() {
        return CalcMessages.getString("ID_MENU_ITEM_NAME_CREATE");
    }

    @Override
    protected int getMnemonic() {
        final String mnemonic = CalcMnemonics.lookup("ID_MNEMONIC_MENU_INSERT_NAME_CREATE");
        // The key code is the first character of the looked-up mnemonic string.
        return mnemonic.charAt(0);
    }
    
    @Override
    public boolean isMenuItemVisible() {
        return true;
    }
}
