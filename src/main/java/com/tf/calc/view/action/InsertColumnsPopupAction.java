/*
 * Popup-menu variant of the insert-columns action: it reuses the inherited behavior but supplies
 * its own name, enabling states and mnemonic.
 */
package com.tf.calc.view.action;

import com.tf.calc.ctrl.InsertColumnState;
import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.view.ui.ColumnSelectionState;
import com.tf.calc.view.ui.UnprotectedSheetState;
import com.tf.cvcalc.ctrl.ActionState;
import com.tf.cvcalc.ctrl.EditableDocumentState;
import com.tf.cvcalc.ctrl.NormalViewState;
import com.tf.cvcalc.view.ui.ActiveWindowState;
import com.tf.cvcalc.view.ui.CellSelectionState;
import com.tf.cvcalc.view.ui.NotEditingState;
import com.tf.cvcalc.view.ui.SheetSelectionState;
import com.tf.cvcalc.view.ui.UnprotectedBookState;
import com.tf.cvcalc.view.ui.UnsharedBookState;

/**
 * This class made for popup of insert column
 * 
 */
public class InsertColumnsPopupAction extends InsertColumnAction {
    public static final String NAME = "insert/columns(popup)";
    /**
     * Held in INSTANCE2. Its states require, among others, an insertable column state, a column
     * selection, no cell editing and an unshared, unprotected book.
     */
    public static final InsertColumnsPopupAction INSTANCE2 = 
        new InsertColumnsPopupAction(
            new ActionState[] {EditableDocumentState.INSTANCE, ActiveWindowState.INSTANCE,
            InsertColumnState.INSTANCE, ColumnSelectionState.INSTANCE, NotEditingState.INSTANCE, 
            CellSelectionState.INSTANCE, SheetSelectionState.INSTANCE, UnprotectedSheetState.INSTANCE,
            UnsharedBookState.INSTANCE, UnprotectedBookState.INSTANCE, NormalViewState.INSTANCE});
    
    /**
     * Constructor
     * @param states
     */
    protected InsertColumnsPopupAction(ActionState[] states) {
        super(states);
    }

    /** 
     * {@inheritDoc}
     */
    @Override
    protected int getMnemonic() {
        // The mnemonic is the first character of the localized insert-menu mnemonic string,
        // widened to int.
        return CalcMnemonics.getString("ID_MNEMONIC_MENU_INSERT").charAt(0);
    }
    
    
}
