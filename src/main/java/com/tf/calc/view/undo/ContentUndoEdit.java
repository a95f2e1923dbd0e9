package com.tf.calc.view.undo;

import java.util.Map;

import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.UndoableEditSupport;

import com.tf.cvcalc.doc.CellComment;
import com.tf.cvcalc.doc.SheetContent;

/**
 * The change of the comments of a sheet between {@link #begin()} and {@link #end()}, which hands
 * it on to the undo support.
 */
public class ContentUndoEdit extends AbstractUndoableEdit {

    private final SheetContent content;
    private final UndoableEditSupport support;
    private Map<Long, CellComment> before;
    private Map<Long, CellComment> after;

    public ContentUndoEdit(SheetContent content, UndoableEditSupport support) {
        this.content = content;
        this.support = support;
    }

    public void begin() {
        before = content.getComments();
    }

    /**
     * Call begin() first. Without it, before is null, equals returns false, and the edit is
     * posted.
     */
    public void end() {
        after = content.getComments();
        // Posted only when the comments differ, so an unchanged command leaves no undo step.
        if (!after.equals(before)) {
            support.postEdit(this);
        }
    }

    @Override
    public void undo() {
        super.undo();
        // The maps noted by begin and end are set back as the sheet's comments.
        content.setComments(before);
    }

    @Override
    public void redo() {
        super.redo();
        content.setComments(after);
    }
}
