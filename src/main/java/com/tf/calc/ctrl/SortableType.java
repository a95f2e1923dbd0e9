/*
 * Gives SelectionCondition behaviour under another type, through one shared INSTANCE whose
 * disabling flag is false.
 */
package com.tf.calc.ctrl;

import com.tf.cvcalc.ctrl.SelectionCondition;

/**
 * Another name of {@link SelectionCondition}.
 */
public class SortableType extends SelectionCondition {
    public static final SortableType INSTANCE = new SortableType(false);

    protected SortableType(boolean disabling) {
        super(disabling);
    }
}
