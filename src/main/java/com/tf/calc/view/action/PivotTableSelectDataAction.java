/*
 * Declares the Select Data pivot popup action: a shared instance with an empty condition array,
 * popup text from CalcStrings, and no icon or description.
 */
package com.tf.calc.view.action;

import com.tf.calc.doc.CalcStrings;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.view.ui.CalcAction;

import java.awt.event.ActionEvent;

/**
 * The Select Data action.
 */
public class PivotTableSelectDataAction extends CalcAction {
    /** Action ID */
    public static final String ACTION_ID = "PivotTableSelectData";
    
    /**
     * Built with an empty, not null, condition array.
     */
    public final static PivotTableSelectDataAction INSTANCE = new PivotTableSelectDataAction(new ActionCondition[] {});
    
    /**
     * The constructor is protected, so code outside the package and its subclasses reaches the
     * action only through INSTANCE.
     */
    @SuppressWarnings("synthetic-access")
    protected PivotTableSelectDataAction(final ActionCondition[] ctrl) {
        super(ACTION_ID, ctrl);
    }
    
    @SuppressWarnings("synthetic-access")
    public void actionPerformed(final ActionEvent e) {
    }
    
    /** {@inheritDoc} */
    @Override
    protected String getIconPath() {
        return null;
    }
    /** {@inheritDoc} */
    @Override
    protected String getDescription() {
        return null;
    }
    /** {@inheritDoc} */
    @Override
    protected String getPopupText() {
        return CalcStrings.get("ID_POPUP_ITEM_PIVOT_SELECT_DATA");
    }
}
