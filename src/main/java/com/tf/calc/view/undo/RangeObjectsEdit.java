package com.tf.calc.view.undo;

import java.util.List;

import javax.swing.undo.AbstractUndoableEdit;

import com.tf.calc.doc.Sheet;
import com.tf.cvcalc.doc.CommentData;

/**
 * The adding or removing of the comments of a range.
 */
public class RangeObjectsEdit extends AbstractUndoableEdit {

    private final Sheet sheet;
    private final List<?> objects;
    private final boolean added;

    /**
     * @param added true when the objects were added, false when they were removed
     */
    public RangeObjectsEdit(Sheet sheet, List<?> objects, boolean added) {
        this.sheet = sheet;
        this.objects = objects;
        this.added = added;
    }

    private void put(boolean in) {
        for (Object o : objects) {
            if (in) {
                sheet.getContent().addComment((CommentData) o);
            } else {
                sheet.getContent().removeComment((CommentData) o);
            }
        }
    }

    @Override
    public void undo() {
        super.undo();
        put(!added);
    }

    @Override
    public void redo() {
        super.redo();
        put(added);
    }
}
