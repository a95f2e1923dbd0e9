package com.tf.calc.ctrl;

import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.view.ui.SheetProtectionCondition;

/**
 * Rules of the program by the state they name.
 */
public class CalcConditions {

    /** Holds while the active sheet is protected. */
    public static final ActionCondition PROTECTED = SheetProtectionCondition.INSTANCE;

    /** Same as {@link #PROTECTED}. */
    public static final SheetProtectionCondition PROTECTION = SheetProtectionCondition.INSTANCE;
}
