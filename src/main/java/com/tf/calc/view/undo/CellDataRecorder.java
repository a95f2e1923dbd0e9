package com.tf.calc.view.undo;

/**
 * The recorder that a merge registers while it works; the merge's {@link MergeEdit} notes the
 * cells and merged areas itself, so this records nothing more.
 */
public class CellDataRecorder {

    /**
     * @param target  what the recorder watches
     * @param context the view that the edits belong to
     */
    public CellDataRecorder(Object target, Object context) {
    }
}
