/*
 * Static views of the shared ProtectionState.CURRENT for read-only and sheet protection, looked up
 * again on each call.
 */
package com.tf.calc.ctrl.protect;

import com.tf.calc.ctrl.ProtectionState;

/**
 * Another name of {@link ProtectionState#CURRENT}.
 */
public class ProtectionStatus {

    public static boolean isReadOnly() {
        return ProtectionState.CURRENT.isReadOnly();
    }

    public static boolean isSheetProtected() {
        return ProtectionState.CURRENT.isProtected();
    }
}
