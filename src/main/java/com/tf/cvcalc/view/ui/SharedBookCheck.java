/*
 * Inherits DocumentEditableCondition's check without change; callers share the one INSTANCE, built
 * with disabling flag false.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.DocumentEditableCondition;

/**
 * Another name of {@link DocumentEditableCondition}.
 */
public class SharedBookCheck extends DocumentEditableCondition {
    public static final SharedBookCheck INSTANCE = new SharedBookCheck(false);

    protected SharedBookCheck(boolean disabling) {
        super(disabling);
    }
}
