/*
 * Adds nothing to DocumentEditableCondition and exposes a shared INSTANCE built by handing false
 * to the base as the disabling flag.
 */
package com.tf.calc.ctrl;

import com.tf.cvcalc.ctrl.DocumentEditableCondition;

/**
 * Another name of {@link DocumentEditableCondition}.
 */
public class SharedBookSelector extends DocumentEditableCondition {
    public static final SharedBookSelector INSTANCE = new SharedBookSelector(false);

    protected SharedBookSelector(boolean disabling) {
        super(disabling);
    }
}
