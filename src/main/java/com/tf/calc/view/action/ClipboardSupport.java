/*
 * Static shortcuts to the shared ClipboardHelper: reading its state, which may read the system
 * clipboard, and emptying the program's clipboard.
 */
package com.tf.calc.view.action;

import com.tf.cvcalc.view.edit.ClipboardState;

/**
 * Another name of {@link ClipboardHelper}.
 */
public class ClipboardSupport {

    public static ClipboardState getContents() {
        return ClipboardHelper.INSTANCE.getState();
    }

    public static void clear() {
        ClipboardHelper.clear();
    }
}
