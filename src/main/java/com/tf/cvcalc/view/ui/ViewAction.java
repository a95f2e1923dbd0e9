package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.ActionController;

/**
 * A {@link CalcAction} whose rules are {@link ActionController}s.
 */
public abstract class ViewAction extends CalcAction {

    protected ViewAction(String name, ActionController[] rules) {
        super(name, rules);
    }
}
