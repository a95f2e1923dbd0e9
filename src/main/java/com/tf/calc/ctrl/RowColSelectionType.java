/*
 * Subclasses SelectionCondition unchanged; the shared INSTANCE is built with false for disabling,
 * and the protected constructor allows further subclasses.
 */
package com.tf.calc.ctrl;

import com.tf.cvcalc.ctrl.SelectionCondition;

/**
 * Another name of {@link SelectionCondition}.
 */
public class RowColSelectionType extends SelectionCondition {

    public static final RowColSelectionType INSTANCE = new RowColSelectionType(false);

    protected RowColSelectionType(boolean disabling) {
        super(disabling);
    }
}
