package com.tf.calc.view.action;

import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.view.ui.CalcAction;

/**
 * The base of the actions that change the data of cells; its class is the source of their
 * "cellData" changes.
 */
public abstract class CellDataAction extends CalcAction {

    protected CellDataAction(String id, ActionCondition[] conditions) {
        super(id, conditions);
    }
}
