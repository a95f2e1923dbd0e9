package com.tf.calc.view.action;

import com.tf.cvcalc.view.edit.IEdit;

/**
 * Another name of {@link EditorTracker}.
 */
public class CellEditorManager {

    /**
     * Gives whatever EditorTracker holds as active, with no check of its own.
     */
    public static IEdit getCurrentEditor() {
        return EditorTracker.getActiveEditor();
    }
}
