/*
 * Declares the shared PivotTableFormatReport action with an empty selector array, so no disabling
 * conditions reach the base class. It provides only a tooltip, taken from the localized pivot
 * format report string, and has no icon or description.
 */
package com.tf.calc.view.action;

import com.tf.calc.doc.CalcStrings;
import com.tf.cvcalc.ctrl.ActionSelector;
import com.tf.cvcalc.view.ui.AbstractCalcAction;

import java.awt.event.ActionEvent;

public class PivotTableFormatReportAction extends AbstractCalcAction {

    public static final String ACTION_NAME = "PivotTableFormatReport";  
    /**
     * An empty array is passed here, whereas InsertMenuAction passes null.
     */
    public static final PivotTableFormatReportAction INSTANCE = new PivotTableFormatReportAction(new ActionSelector[0]);
    
    protected PivotTableFormatReportAction(ActionSelector[] disableActionSelector) {
        super(ACTION_NAME, disableActionSelector);
    }

    @Override
    protected String getIconPath() {
        return null;
    }
    
    /**
     * Return null as description;
     */
    @Override
    protected String getDescription() {
        return null;
    };
    
    /**
     * Return (ID_POPUP_ITEM_PIVOT_FORMAT_REPORT) as tooltip.
     */
    @Override
    protected String getTooltip() {
        return CalcStrings.getString("ID_POPUP_ITEM_PIVOT_FORMAT_REPORT");
    }
    
    @Override
    public void actionPerformed(ActionEvent ae) {

    }
}
