/*
 * Inherits DocumentEditableCondition's check unchanged; the protected constructor forwards the
 * flag, and INSTANCE passes false to it.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.DocumentEditableCondition;

/**
 * Another name of {@link DocumentEditableCondition}.
 */
public class ViewerModeSelector extends DocumentEditableCondition {
    public static final ViewerModeSelector INSTANCE = new ViewerModeSelector(false);

    protected ViewerModeSelector(boolean disabling) {
        super(disabling);
    }
}
