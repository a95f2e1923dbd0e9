/*
 * Expands a pivot table field by handing the event to PivotFieldExpandAction.PIVOT_FIELD_EXPAND,
 * which does the expanding. Its selectors cover selections that are not pivot fields, multiple
 * ranges, selected shapes and comments, text box editing, viewer mode and form controls. It uses
 * the same show-detail image as ShowDetailAction. Its tooltip is the show-details popup string,
 * and it has no description.
 */
package com.tf.calc.view.action;

import com.tf.calc.ctrl.TextBoxEditingSelector;
import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.view.ui.CommentSelectedSelector;
import com.tf.calc.view.ui.FormControlSelector;
import com.tf.calc.view.ui.MultiRangeSelector;
import com.tf.calc.view.ui.NotPivotFieldSelector;
import com.tf.calc.view.ui.ShapeSelectedSelector;
import com.tf.cvcalc.ctrl.ActionSelector;
import com.tf.cvcalc.view.ui.AbstractCalcAction;
import com.tf.cvcalc.view.ui.ViewerModeSelector;

import java.awt.event.ActionEvent;

public class PivotTableFieldExpandAction extends AbstractCalcAction {

    public static final String ACTION_NAME = "PivotTableFieldExpand";  
    /**
     * Shared instance; the seven selectors are passed to the base class as disabling conditions.
     */
    public static final PivotTableFieldExpandAction INSTANCE = new PivotTableFieldExpandAction(
            new ActionSelector[] { 
                    NotPivotFieldSelector.INSTANCE,
                    MultiRangeSelector.INSTANCE,
                    ShapeSelectedSelector.INSTANCE,
                    CommentSelectedSelector.INSTANCE,
                    TextBoxEditingSelector.INSTANCE,
                    ViewerModeSelector.INSTANCE,
                    FormControlSelector.INSTANCE
                 });
    
    /**
     * The constructor is protected, so other instances can come only from subclasses or this
     * package; INSTANCE is the shared one.
     */
    protected PivotTableFieldExpandAction(ActionSelector[] disableActionSelector) {
        super(ACTION_NAME, disableActionSelector);
    }

    @Override
    protected String getIconPath() {
        return "com/tf/calc/view/images/showDetail.png";
    }
    
    /**
     * Return null as description;
     */
    @Override
    protected String getDescription() {
        return null;
    };
    
    /**
     * Return (ID_POPUP_ITEM_PIVOT_SHOW_DETAILS) as tooltip.
     */
    @Override
    protected String getTooltip() {
        return CalcStrings.getString("ID_POPUP_ITEM_PIVOT_SHOW_DETAILS");
    }
    
    @Override
    protected int getMnemonic() {
        return CalcMnemonics.getString( "ID_MNEMONIC_PIVOT_SHOW_DETAILS" ).charAt(0);
    }
    
    @Override
    public void actionPerformed(ActionEvent ae) {
        // The event is forwarded as received, so the delegate sees the same source and command.
        PivotFieldExpandAction.PIVOT_FIELD_EXPAND.actionPerformed(ae);
    }
}
