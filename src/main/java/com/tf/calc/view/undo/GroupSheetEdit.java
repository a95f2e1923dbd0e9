package com.tf.calc.view.undo;

/**
 * Another name of {@link CompoundFormatEdit}.
 */
public class GroupSheetEdit extends CompoundFormatEdit {

    public GroupSheetEdit(Object view, int activeSheet) {
        // The active sheet index is passed on but not kept by the parent.
        super(view, activeSheet);
    }
}
