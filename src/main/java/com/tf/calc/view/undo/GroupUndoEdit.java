package com.tf.calc.view.undo;

/**
 * Another name of {@link CompoundFormatEdit}.
 */
public class GroupUndoEdit extends CompoundFormatEdit {

    public GroupUndoEdit(Object view, Object sheets) {
        // The view must be a Component. The sheets argument is not kept.
        super(view, sheets);
    }
}
