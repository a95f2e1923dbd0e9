/*
 * Inherits DocumentEditableCondition without change; its shared object is named STATE rather than
 * INSTANCE, with flag false.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.DocumentEditableCondition;

/**
 * Another name of {@link DocumentEditableCondition}.
 */
public class ReadOnlyState extends DocumentEditableCondition {

    public static final ReadOnlyState STATE = new ReadOnlyState(false);

    protected ReadOnlyState(boolean disabling) {
        super(disabling);
    }
}
