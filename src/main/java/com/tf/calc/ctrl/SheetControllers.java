package com.tf.calc.ctrl;

/**
 * Another name of {@link ProtectionState}.
 */
public class SheetControllers {

    /**
     * This is the same object as ProtectionState.CURRENT, so it reads the active window live.
     */
    public static final ProtectionState PROTECTION = ProtectionState.CURRENT;
}
