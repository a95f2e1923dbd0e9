package com.tf.calc.ctrl.security;

import com.tf.calc.ctrl.ProtectionState;

/**
 * Another name of {@link ProtectionState}.
 */
public class SecurityController2 {

    /**
     * @return whether the book is read-only
     */
    public static boolean isEditBlocked() {
        return ProtectionState.CURRENT.isReadOnly();
    }

    public static boolean isSheetProtectionEnabled() {
        // Sheet protection, kept apart from the read-only state that isEditBlocked reports.
        return ProtectionState.CURRENT.isProtected();
    }
}
