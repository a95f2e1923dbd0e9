package com.tf.calc.ctrl.sort;

import com.tf.calc.ctrl.ProtectionState;

/**
 * Another name of {@link ProtectionState#CURRENT}: what keeps a sort from changing the cells.
 */
public class SortRestriction {

    /** Same as {@link ProtectionState#isReadOnly()}. */
    public static boolean isSortDisabled() {
        // Read each time, so a change of state applies at the next sort.
        return ProtectionState.CURRENT.isReadOnly();
    }

    /**
     * Same as {@link ProtectionState#isProtected()}: the locked cells of a protected sheet stay.
     */
    public static boolean checksProtectedRanges() {
        return ProtectionState.CURRENT.isProtected();
    }
}
