package com.tf.drawing.undo;

import javax.swing.undo.CompoundEdit;
import javax.swing.undo.UndoableEdit;
import javax.swing.undo.UndoableEditSupport;

/**
 * Groups the edits of the drawing layer of a window: the edits added between
 * {@link #beginGroup()} and {@link #endGroup()} are handed on as one by {@link #flush()}.
 */
public class DrawingUndoManager {

    private final UndoableEditSupport target;
    private CompoundEdit group;
    private CompoundEdit done;
    /**
     * The nesting depth: the group is created at 0 to 1 and closed at 1 to 0.
     */
    private int depth;

    /**
     * @param target the support that takes the finished groups
     */
    public DrawingUndoManager(UndoableEditSupport target) {
        this.target = target;
    }

    public void beginGroup() {
        // Nested begins share the group created by the outermost one.
        if (depth++ == 0) {
            group = new CompoundEdit();
        }
    }

    /**
     * Adds an edit to the group begun, or hands it on at once.
     */
    public void addEdit(UndoableEdit edit) {
        // Outside a group, each edit is posted alone.
        if (group != null) {
            group.addEdit(edit);
        } else {
            target.postEdit(edit);
        }
    }

    /**
     * Same as {@link #addEdit(UndoableEdit)}.
     */
    public void postEdit(UndoableEdit edit) {
        addEdit(edit);
    }

    public void endGroup() {
        // Only the outermost end closes the group; group is null again afterwards, so later edits
        // are posted alone until the next begin.
        if (--depth == 0) {
            group.end();
            done = group;
            group = null;
        }
    }

    /**
     * Hands the last group on, when it holds an edit.
     */
    public void flush() {
        // A CompoundEdit with no significant edit, such as an empty group, is not significant and
        // is dropped here.
        if (done != null && done.isSignificant()) {
            target.postEdit(done);
        }
        // Cleared either way, so a second flush posts nothing.
        done = null;
    }
}
