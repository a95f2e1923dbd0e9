/*
 * Provides the pivot chart item of a popup menu. Its label comes from a localized message, and
 * there is no icon or tooltip. The shared instance has an empty control list, and the constructor
 * is protected, so subclasses can supply their own controls.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import com.tf.calc.doc.Messages;
import com.tf.cvcalc.ctrl.ActionControl;
import com.tf.cvcalc.view.ui.CalcAction;

public class PivotChartReportAction extends CalcAction {
    public final static PivotChartReportAction INSTANCE =
        new PivotChartReportAction(new ActionControl[]{});
    
    public final static String ACTION_NAME = "PivotChartReport";

    protected PivotChartReportAction(ActionControl[] controls) {
        super(ACTION_NAME, controls);
    }

    @Override
    protected String getIconPath() {
        return null;
    }

    @Override
    protected String getTooltip() {
        return null;
    }

    @Override
    protected String getMenuText() {
        return Messages.getString("ID_POPUP_ITEM_PIVOTCHART");
    }

    @Override
    public void actionPerformed(ActionEvent e) {

    }

}
