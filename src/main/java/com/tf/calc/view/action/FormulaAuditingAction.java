/*
 * Toggles the formula display of every selected sheet in the active book. Each selected sheet
 * flips its own flag independently, so sheets that started in different states stay different
 * after the toggle.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcResources;
import com.tf.calc.doc.CalcSheet;
import com.tf.calc.view.ui.FormulaAuditEnabler;
import com.tf.cvcalc.ctrl.ActionEnabler;
import com.tf.cvcalc.ctrl.EditEnabler;
import com.tf.cvcalc.ctrl.SheetStateEnabler;
import com.tf.cvcalc.doc.Book;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.CellStateEnabler;
import com.tf.cvcalc.view.ui.ViewEnabler;

/**
 * The FormulaAuditingAction displays formulas in the cells directly. This action is a toggle action.
 */
public class FormulaAuditingAction extends CalcAction {

    public static final String NAME = "tools/formulaAudit/showFormulas";
    public static final FormulaAuditingAction INSTANCE = new FormulaAuditingAction(
            new ActionEnabler[] {EditEnabler.INSTANCE, ViewEnabler.INSTANCE, SheetStateEnabler.INSTANCE,
                    CellStateEnabler.INSTANCE, FormulaAuditEnabler.INSTANCE});

    /**
     * Protected, so callers use the shared INSTANCE built with the enablers above.
     */
    protected FormulaAuditingAction(ActionEnabler[] enablers) {
        super(NAME, enablers);
    }

    protected String getIconPath() {
        return null;
    }

    protected String getDescription() {
        return "";
    }

    protected String getPopupText() {
        return CalcResources.getString("ID_DESC_FORMULA_AUDITING_MODE");
    }

    protected String getMenuText() {
        return CalcResources.getString("ID_MENU_ITEM_FORMULA_AUDITING_MODE");
    }

    protected int getMnemonic() {
        return CalcMnemonics.getString("ID_MNEMONIC_MENU_TOOL_FORMULA_AUDITING_MODE").charAt(0);
    }

    public void actionPerformed(ActionEvent arg0) {
        // toggles the formula display of every selected sheet
        Book book = WindowManager.getActiveWindow().getBook();
        // Every sheet is visited but only selected ones change. Example: sheets 1 and 2 selected,
        // sheet 1 showing formulas and sheet 2 not; after one press their states are swapped.
        for (int count = 0; count < book.getSheetCount(); count++) {

            // The cast requires every sheet in this book to be a CalcSheet, even the unselected
            // ones, since it runs before the selection test.
            CalcSheet sheet = (CalcSheet) book.getSheet(count);
            if (book.getSheet(count).isSelected()) {
                sheet.setShowFormulas(!sheet.isShowFormulas());
            }
        }
    }

}
