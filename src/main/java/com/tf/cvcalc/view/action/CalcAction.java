package com.tf.cvcalc.view.action;

import java.awt.event.ActionEvent;

import com.tf.cvcalc.ctrl.ActionCondition;

/**
 * A {@link com.tf.cvcalc.view.ui.CalcAction} named after its class, that runs nothing unless a
 * subclass says what.
 */
public class CalcAction extends com.tf.cvcalc.view.ui.CalcAction {

    protected CalcAction(ActionCondition[] conditions) {
        // No name is passed up. getActionName gives the simple class name instead, so each
        // subclass is named after its class.
        super(null, conditions);
    }

    @Override
    public String getActionName() {
        return getClass().getSimpleName();
    }

    /**
     * Runs nothing.
     */
    public void actionPerformed(ActionEvent e) {
    }
}
