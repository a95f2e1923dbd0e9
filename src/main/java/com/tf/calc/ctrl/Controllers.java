package com.tf.calc.ctrl;

/**
 * Another name of {@link ProtectionState}.
 */
public class Controllers {

    /** Same as {@link ProtectionState#CURRENT}. */
    public static final ProtectionState SHEET_PROTECTION = ProtectionState.CURRENT;
}
