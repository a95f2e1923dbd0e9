package com.tf.calc.ctrl;

/**
 * Another name of {@link ProtectionState}.
 */
public class CalcControls {

    /**
     * ProtectionState has no fields, so this alias reads the active window on every call.
     */
    public static final ProtectionState PROTECTION = ProtectionState.CURRENT;
}
