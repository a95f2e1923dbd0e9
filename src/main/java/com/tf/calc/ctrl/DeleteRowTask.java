/*
 * Subclasses SheetProtectionCondition unchanged, but its shared INSTANCE passes true for
 * disabling, unlike SheetProtectedController, which passes false.
 */
package com.tf.calc.ctrl;

import com.tf.cvcalc.view.ui.SheetProtectionCondition;

/**
 * Another name of {@link SheetProtectionCondition}.
 */
public class DeleteRowTask extends SheetProtectionCondition {

    public static final DeleteRowTask INSTANCE = new DeleteRowTask(true);

    protected DeleteRowTask(boolean disabling) {
        super(disabling);
    }
}
