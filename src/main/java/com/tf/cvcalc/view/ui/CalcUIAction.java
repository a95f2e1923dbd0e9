/*
 * An abstract CalcAction under this name; subclasses still implement actionPerformed, since
 * neither class does.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.ActionCondition;

/**
 * Another name of {@link CalcAction}.
 */
public abstract class CalcUIAction extends CalcAction {

    protected CalcUIAction(String name, ActionCondition[] rules) {
        super(name, rules);
    }
}
