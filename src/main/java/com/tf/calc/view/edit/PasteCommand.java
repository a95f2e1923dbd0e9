package com.tf.calc.view.edit;

import javax.swing.undo.AbstractUndoableEdit;

/**
 * A paste into a sheet, which leaves its undoable edit.
 */
public interface PasteCommand {

    /**
     * @return whether there is something to paste
     */
    boolean canExecute();

    /**
     * @return whether the paste was done
     */
    boolean execute(PasteParameters state);

    /**
     * @return the edit of the last paste, or null
     */
    AbstractUndoableEdit getEdit();
}
