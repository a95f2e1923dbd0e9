package com.tf.calc.doc;

/**
 * Whether the commands show their dialogs now: a dialog that runs a command itself suppresses
 * them, so that the command does not open it again.
 */
public class DialogOptions {

    /**
     * One flag for the whole program, not one per window. Whoever sets it clears it once its own
     * command has run.
     */
    private static boolean suppressed;

    public static boolean isDialogSuppressed() {
        return suppressed;
    }

    public static void setDialogSuppressed(boolean value) {
        suppressed = value;
    }
}
