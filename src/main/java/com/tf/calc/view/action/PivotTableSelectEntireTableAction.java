/*
 * Registers a CalcAction under the "PivotTableSelectEntireTable" ID with no action conditions. It
 * supplies only a localized tooltip and returns null for the icon path and description.
 */
package com.tf.calc.view.action;

import com.tf.calc.doc.CalcResources;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.view.ui.CalcAction;

import java.awt.event.ActionEvent;

public class PivotTableSelectEntireTableAction extends CalcAction {
    public static final String PIVOT_SELECT_ENTIRE_TABLE_ID = "PivotTableSelectEntireTable"; //$NON-NLS-1$
    /**
     * Shared instance built with an empty condition array, passed to CalcAction along with the ID.
     */
    public static final PivotTableSelectEntireTableAction INSTANCE =
        new PivotTableSelectEntireTableAction(new ActionCondition[] {});

    protected PivotTableSelectEntireTableAction(ActionCondition[] consumers) {
        super(PIVOT_SELECT_ENTIRE_TABLE_ID, consumers);
    }

    public void actionPerformed(ActionEvent e) {
    }

    protected String getIconPath() {
        return null;
    }

    protected String getDescription() {
        return null;
    }

    protected String getToolTipText() {
        return CalcResources.getString("ID_POPUP_ITEM_PIVOT_SELECT_ENTIRE_TABLE"); //$NON-NLS-1$
    }
}
