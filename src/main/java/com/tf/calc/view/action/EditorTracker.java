package com.tf.calc.view.action;

import com.tf.cvcalc.view.edit.Editor;

/**
 * Tells what waits for the next selection: the cells on the clipboard.
 */
public class EditorTracker {

    /**
     * @return the cells copied or cut in the program while the clipboard holds them, or null
     */
    public static Editor getActiveEditor() {
        // This is null while another program owns the system clipboard, even if cells were copied.
        return ClipboardHelper.INSTANCE.getCells();
    }
}
