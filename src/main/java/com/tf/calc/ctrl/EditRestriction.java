package com.tf.calc.ctrl;

/**
 * Another name of {@link ProtectionState}.
 */
public class EditRestriction {

    /**
     * This field is named CURRENT rather than PROTECTION, but it still holds
     * ProtectionState.CURRENT.
     */
    public static final ProtectionState CURRENT = ProtectionState.CURRENT;
}
