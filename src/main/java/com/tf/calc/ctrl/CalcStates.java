package com.tf.calc.ctrl;

/**
 * Another name of {@link ProtectionState}.
 */
public class CalcStates {

    /**
     * This is the same object as ProtectionState.CURRENT, so identity comparisons between aliases
     * hold.
     */
    public static final ProtectionState PROTECTION = ProtectionState.CURRENT;
}
