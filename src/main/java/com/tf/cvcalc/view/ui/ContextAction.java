/*
 * An abstract CalcAction alias; null rules make rulesPermit return true, so editStateChanged
 * enables the action.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.ActionCondition;

/**
 * Another name of {@link CalcAction}.
 */
public abstract class ContextAction extends CalcAction {

    protected ContextAction(String name, ActionCondition[] rules) {
        super(name, rules);
    }
}
