/*
 * Adds no behaviour to SelectionCondition and holds one shared INSTANCE created with the disabling
 * flag set to false.
 */
package com.tf.calc.ctrl;

import com.tf.cvcalc.ctrl.SelectionCondition;

/**
 * Another name of {@link SelectionCondition}.
 */
public class InsertColumnState extends SelectionCondition {

    public static final InsertColumnState INSTANCE = new InsertColumnState(false);

    protected InsertColumnState(boolean disabling) {
        super(disabling);
    }
}
