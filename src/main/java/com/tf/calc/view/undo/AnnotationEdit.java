package com.tf.calc.view.undo;

import java.util.List;

import javax.swing.undo.AbstractUndoableEdit;

import com.tf.calc.doc.Sheet;
import com.tf.cvcalc.doc.CommentData;

/**
 * Keeps the comments of a range through a change of its cells: undo and redo put them back as
 * they were, unless the change removed them.
 */
public class AnnotationEdit extends AbstractUndoableEdit {

    private final Sheet sheet;
    private final List<?> annotations;
    private final boolean removed;

    public AnnotationEdit(Sheet sheet, List<?> annotations, boolean removed) {
        this.sheet = sheet;
        this.annotations = annotations;
        this.removed = removed;
    }

    private void restore(boolean present) {
        for (Object o : annotations) {
            if (present) {
                sheet.getContent().addComment((CommentData) o);
            } else {
                sheet.getContent().removeComment((CommentData) o);
            }
        }
    }

    @Override
    public void undo() {
        super.undo();
        restore(true);
    }

    @Override
    public void redo() {
        super.redo();
        restore(!removed);
    }
}
