package com.tf.calc.ctrl;

import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.view.ui.SheetProtectionCondition;

/**
 * Rules about protection.
 */
public class ProtectionConditions {

    /** Holds while the active sheet is protected, so that its locked cells may not change. */
    public static final ActionCondition PROTECTED_CELLS = SheetProtectionCondition.INSTANCE;
}
