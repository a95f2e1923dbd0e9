/*
 * The import makes SelectionCondition mean the ctrl class, which this extends unchanged; INSTANCE
 * passes false as flag.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.SelectionCondition;

/**
 * Another name of {@link SelectionCondition}.
 */
public class SelectionConstraint extends SelectionCondition {

    public static final SelectionConstraint INSTANCE = new SelectionConstraint(false);

    protected SelectionConstraint(boolean disabling) {
        super(disabling);
    }
}
