/*
 * Defines the calc application's single action group. It is a subclass of AbstractActionGroup,
 * built once from a fixed list of eight action conditions that are handed straight to the
 * superclass constructor.
 */
package com.tf.calc.view.action;

import com.tf.calc.view.ui.CalcViewCondition;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.ctrl.DocumentCondition;
import com.tf.cvcalc.ctrl.EditingCondition;
import com.tf.cvcalc.view.action.AbstractActionGroup;
import com.tf.cvcalc.view.ui.DialogCondition;
import com.tf.cvcalc.view.ui.ModeCondition;
import com.tf.cvcalc.view.ui.ObjectCondition;
import com.tf.cvcalc.view.ui.PanelCondition;
import com.tf.cvcalc.view.ui.ViewCondition;

/**
 * The calc application action group.
 */
public class ActionGroup extends AbstractActionGroup {

    /**
     * Shared instance; the private constructor keeps it the only one. The conditions are passed in
     * this order: editing, view, object, dialog, calc view, panel, mode and document.
     */
    public static final ActionGroup INSTANCE
            = new ActionGroup(new ActionCondition[] {
                EditingCondition.INSTANCE,
                ViewCondition.INSTANCE,
                ObjectCondition.INSTANCE,
                DialogCondition.INSTANCE,
                CalcViewCondition.INSTANCE,
                PanelCondition.INSTANCE,
                ModeCondition.INSTANCE,
                DocumentCondition.INSTANCE});

    /**
     * Instantiates a new calc integration action group.
     */
    private ActionGroup(final ActionCondition[] ctrl) {
        super(ctrl);
    }
}
