/*
 * Subclasses SelectionCondition without overrides; the shared INSTANCE hands false as disabling to
 * the base, and subclasses may reuse the protected constructor.
 */
package com.tf.calc.ctrl;

import com.tf.cvcalc.ctrl.SelectionCondition;

/**
 * Another name of {@link SelectionCondition}.
 */
public class ListRestrictionController extends SelectionCondition {
    public static final ListRestrictionController INSTANCE = new ListRestrictionController(false);

    protected ListRestrictionController(boolean disabling) {
        super(disabling);
    }
}
