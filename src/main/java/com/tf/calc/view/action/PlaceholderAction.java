package com.tf.calc.view.action;

import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.view.action.AbstractCalcAction;

/**
 * ActionListener for Placeholder action
 */
public class PlaceholderAction extends AbstractCalcAction{
    /** Singleton instance of PlaceholderAction */
    public static final PlaceholderAction INSTANCE = new PlaceholderAction(null);

    /**
     * Creates a new placeholder action.
     */
    public PlaceholderAction(ActionCondition[] conditions) {
        // A null condition array is passed by the shared instance, so no conditions are attached.
        super(conditions);
    }
}
