package com.tf.cvcalc.view.action;

import java.awt.event.ActionEvent;

import com.tf.cvcalc.ctrl.ActionConstraint;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.CalcAction;

/**
 * Switches the active sheet to the normal view, which gets back its zoom and grid lines.
 */
public abstract class NormalViewBaseAction extends CalcAction {

    public static final String ACTION_NAME = "view/normal";

    protected NormalViewBaseAction(ActionConstraint[] constraints) {
        super(ACTION_NAME, constraints);
    }

    public void actionPerformed(ActionEvent e) {
        // Mode 0 is the value this action sets for the normal view. An active window must exist
        // when it runs.
        WindowManager.getActiveWindow().getActiveSheet().setViewMode(0);
    }
}
