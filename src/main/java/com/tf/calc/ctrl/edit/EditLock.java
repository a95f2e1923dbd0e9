package com.tf.calc.ctrl.edit;

import com.tf.calc.ctrl.ProtectionState;

/**
 * Another name of {@link ProtectionState}.
 */
public class EditLock {

    public static boolean isEnabled() {
        // Reads the protection state anew on each call.
        return ProtectionState.CURRENT.isProtected();
    }
}
