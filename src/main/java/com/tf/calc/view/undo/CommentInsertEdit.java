/*
 * Records one comment being added to or removed from a sheet's content; undo and redo replay that
 * change through one add-or-remove helper.
 */
package com.tf.calc.view.undo;

import javax.swing.undo.AbstractUndoableEdit;

import com.tf.cvcalc.doc.CellComment;
import com.tf.cvcalc.doc.SheetContent;

/**
 * The insert of a comment, or its removal: undo takes it back.
 */
public class CommentInsertEdit extends AbstractUndoableEdit {

    private final SheetContent comments;
    private final CellComment comment;
    /**
     * True when the change added the comment: undo then removes it and redo adds it back; false
     * swaps both.
     */
    private final boolean inserted;

    public CommentInsertEdit(SheetContent comments, CellComment comment, boolean inserted) {
        this.comments = comments;
        this.comment = comment;
        this.inserted = inserted;
    }

    private void put(boolean in) {
        if (in) {
            comments.addComment(comment);
        } else {
            comments.removeComment(comment);
        }
    }

    @Override
    public void undo() {
        super.undo();
        put(!inserted);
    }

    @Override
    public void redo() {
        super.redo();
        put(inserted);
    }
}
