package com.tf.calc.ctrl.protection;

import com.tf.calc.ctrl.ProtectionState;

/**
 * Another name of {@link ProtectionState}.
 */
public class SheetProtection {

    public static boolean isEnabled() {
        // True only for sheet protection; a read-only book alone does not make this true.
        return ProtectionState.CURRENT.isProtected();
    }
}
