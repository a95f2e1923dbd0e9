/*
 * Registers a CalcAction under the "PivotTableEnableSelection" ID with an empty condition list. It
 * supplies only a localized tooltip and returns null for the icon path and description.
 */
package com.tf.calc.view.action;

import com.tf.calc.doc.CalcResources;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.view.ui.CalcAction;

import java.awt.event.ActionEvent;

public class PivotTableEnableSelectionAction extends CalcAction {
    public static final String PIVOT_ENABLE_SELECTION_ID = "PivotTableEnableSelection"; //$NON-NLS-1$
    /**
     * Shared instance; passing an empty ActionCondition array gives CalcAction no conditions to
     * check.
     */
    public static final PivotTableEnableSelectionAction INSTANCE = new PivotTableEnableSelectionAction(new ActionCondition[] {
    });

    protected PivotTableEnableSelectionAction(ActionCondition[] consumers) {
        super(PIVOT_ENABLE_SELECTION_ID, consumers);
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
        return CalcResources.getString("ID_POPUP_ITEM_PIVOT_ENABLE_SELECTION"); //$NON-NLS-1$
    }
}
