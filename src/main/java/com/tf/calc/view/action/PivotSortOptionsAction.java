/*
 * Pivot popup entry for more sort options that forwards its event unchanged to the shared
 * DataSortAction. Only its enabling policies, tooltip and mnemonic are its own; the icon and
 * description are null and the menu item is always visible.
 */
package com.tf.calc.view.action;

import com.tf.calc.doc.CalcMessages;
import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.view.ui.CalcViewStatePolicy;
import com.tf.calc.view.ui.PivotFieldStatePolicy;
import com.tf.calc.view.ui.PivotItemStatePolicy;
import com.tf.calc.view.ui.PivotStatePolicy;
import com.tf.cvcalc.ctrl.ActionStatePolicy;
import com.tf.cvcalc.ctrl.DocumentStatePolicy;
import com.tf.cvcalc.ctrl.EditModeStatePolicy;
import com.tf.cvcalc.view.ui.AbstractCalcAction;
import com.tf.cvcalc.view.ui.CellSelectionPolicy;
import com.tf.cvcalc.view.ui.ChartSheetPolicy;
import com.tf.cvcalc.view.ui.EditorStatePolicy;
import com.tf.cvcalc.view.ui.ObjectSelectionPolicy;
import com.tf.cvcalc.view.ui.SelectionStatePolicy;

import java.awt.event.ActionEvent;

public class PivotSortOptionsAction extends AbstractCalcAction {
    
    public static final String ACTION_KEY = "PivotField Sort Options";
    
    /**
     * Eleven policies gate this action, three of them pivot-specific (field, table and item
     * state), so it is offered only on pivot cells.
     */
    public static final PivotSortOptionsAction INSTANCE = new PivotSortOptionsAction(new ActionStatePolicy[] {DocumentStatePolicy.INSTANCE,
        EditorStatePolicy.INSTANCE, SelectionStatePolicy.INSTANCE, ObjectSelectionPolicy.INSTANCE, CellSelectionPolicy.INSTANCE,
        CalcViewStatePolicy.INSTANCE, EditModeStatePolicy.INSTANCE, ChartSheetPolicy.INSTANCE, PivotFieldStatePolicy.INSTANCE,
        PivotStatePolicy.INSTANCE, PivotItemStatePolicy.INSTANCE});
    
    public PivotSortOptionsAction(final ActionStatePolicy[] actionStatePolicies) {
        super(ACTION_KEY, actionStatePolicies);
    }

    protected String getIconPath() {
        return null;
    }

    protected String getDescription() {
        return null;
    }

    protected String getTooltip() {
        // The tooltip reuses the popup item's text key.
        return CalcMessages.getString("ID_POPUP_ITEM_PIVOT_MORE_SORT_OPTIONS");
    }

    public void actionPerformed(final ActionEvent e) {
        // The sort itself, including its dialog and undo handling, is entirely DataSortAction's
        // behavior.
        DataSortAction.INSTANCE.actionPerformed(e);
    }

    @Override
    protected int getMnemonic() {
        final String mnemonic = CalcMnemonics.lookup("ID_MNEMONIC_PIVOT_MORE_SORT_OPTIONS");
        // The key code is the first character of the looked-up mnemonic string.
        return mnemonic.charAt(0);
    }

    public boolean isMenuItemVisible() {
        return true;
    }
}
