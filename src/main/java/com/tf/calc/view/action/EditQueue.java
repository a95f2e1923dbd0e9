package com.tf.calc.view.action;

import com.tf.cvcalc.view.edit.EditCommand;

/**
 * Runs the edit commands one at a time.
 */
public class EditQueue {

    private static boolean busy;

    /**
     * @return whether a command is running
     */
    public static boolean isBusy() {
        return busy;
    }

    /**
     * Runs the command, unless one is running.
     */
    public static void add(EditCommand command) {
        // A command added while another runs is dropped, not queued.
        if (busy) {
            return;
        }
        busy = true;
        try {
            command.execute();
        } finally {
            // The flag is cleared even when the command throws; otherwise every later command
            // would be dropped.
            busy = false;
        }
    }
}
