/*
 * Popup-menu action for moving a pivot value set. It is tied to PivotValueSetState and supplies a
 * localized tooltip and mnemonic, but no icon or description.
 */
package com.tf.calc.view.action;

import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.view.ui.PivotValueSetState;
import com.tf.cvcalc.ctrl.ActionState;
import com.tf.cvcalc.view.ui.CalcAction;

import java.awt.event.ActionEvent;

public class PivotTableMoveValueSetAction extends CalcAction {

    public static final String NAME = "PivotTableMoveValueSet";
    public static final PivotTableMoveValueSetAction INSTANCE = 
    	new PivotTableMoveValueSetAction(new ActionState[] {PivotValueSetState.INSTANCE});

    protected PivotTableMoveValueSetAction(ActionState[] states) {
        super(NAME, states);
    }

    public void actionPerformed(ActionEvent e) {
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
        return CalcStrings.getString("ID_POPUP_ITEM_PIVOT_MOVE_VALUESET_MENU");
    }
    
    /**
     * {@inheritDoc}
     */
    protected int getMnemonic() {
        // The mnemonic is the first character of the localized pivot-move mnemonic string, widened
        // to int.
        return 
            CalcMnemonics.getString("ID_MNEMONIC_PIVOT_MOVE")
                .charAt(0);
    }
}
