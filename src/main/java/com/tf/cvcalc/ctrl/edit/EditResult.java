package com.tf.cvcalc.ctrl.edit;

/**
 * The results of the checks of edit commands: a positive number lets the command run.
 */
public class EditResult {

    /** The selection holds a part of a merged area. */
    public static final int PARTIAL_MERGE = -8;

    /**
     * Zero and the negative codes, such as PARTIAL_MERGE, stop the command.
     */
    public static boolean isSuccess(int result) {
        return result > 0;
    }
}
