package com.tf.calc.view.undo;

/**
 * Another name of {@link CompoundFormatEdit}, for pastes.
 */
public class GroupPasteEdit extends CompoundFormatEdit {

    public GroupPasteEdit(Object view, int activeSheet) {
        // The active sheet index is passed on but not kept by the parent.
        super(view, activeSheet);
    }
}
