/*
 * Popup-menu entry for summarizing a pivot data field by more options. Running it hands the event
 * straight to PivotFieldSettingsAction. It supplies a tooltip and a mnemonic but no icon or
 * description, and it reports its menu entry as enabled.
 */
package com.tf.calc.view.action;

import com.tf.calc.ctrl.PivotTableState;
import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.view.ui.PivotDataFieldState;
import com.tf.cvcalc.ctrl.ActionState;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.PopupState;

import java.awt.event.ActionEvent;

/**
 * This class made for setting state of cell
 * to summarize of pivot data field.
 * 
 */
public class PivotDataFieldSummarizeAction extends CalcAction {

    public static final String NAME = "PivotDataFieldSummarizeByMoreOptions";
    /**
     * Built with the pivot data field, pivot table and popup states.
     */
    public static final PivotDataFieldSummarizeAction INSTANCE = 
    	new PivotDataFieldSummarizeAction(new ActionState[] 
    	{PivotDataFieldState.INSTANCE, PivotTableState.INSTANCE, PopupState.INSTANCE});

    protected PivotDataFieldSummarizeAction(ActionState[] states) {
        super(NAME, states);
    }

    /**
     * {@inheritDoc}
     */
    public void actionPerformed(ActionEvent e) {

       // The same event is passed on, so the field settings action handles the whole request.
       PivotFieldSettingsAction.INSTANCE.actionPerformed(e);
    }

    /**
     * {@inheritDoc}
     */
    protected String getIconPath() {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    protected String getDescription() {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    protected String getTooltip() {
        return CalcStrings.getString("ID_POPUP_ITEM_PIVOT_SUMMARIZE_BY_MORE_OPTIONS");
    }
    
    /**
     * {@inheritDoc}
     */
    protected int getMnemonic() {
        return CalcMnemonics.getString(
            "ID_MNEMONIC_PIVOT_DATA_SUMMARIZE_BY_MORE_OPTIONS")
                .charAt(0);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isMenuEnabled() {
        // The menu entry is reported as enabled in every case, whatever the states given to the
        // constructor.
        return true;
    }
}
