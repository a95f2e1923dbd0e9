package com.tf.calc.view.undo;

import java.util.List;

import javax.swing.undo.AbstractUndoableEdit;

import com.tf.calc.doc.Sheet;
import com.tf.cvcalc.doc.CellComment;
import com.tf.cvcalc.doc.Hyperlink;

/**
 * A change of the cells of a range that the objects kept at them (comments, hyperlinks) were there
 * before: undo puts them back, redo leaves them as the change did.
 */
public class RangeObjectsEdit extends AbstractUndoableEdit {

    private final Sheet sheet;
    private final List<?> objects;
    private final boolean before;
    private final boolean after;

    /**
     * @param kept whether the objects stayed through the change, or were removed by it
     */
    public RangeObjectsEdit(Sheet sheet, List<?> objects, boolean kept) {
        // Objects kept through the change are put in on both undo and redo. Removed ones are put
        // back on undo and taken out again on redo.
        this(sheet, objects, true, kept);
    }

    /**
     * @param before whether the objects were there before the change
     * @param after  whether they are there after it
     */
    protected RangeObjectsEdit(Sheet sheet, List<?> objects, boolean before, boolean after) {
        this.sheet = sheet;
        this.objects = objects;
        this.before = before;
        this.after = after;
    }

    private void put(boolean in) {
        for (Object o : objects) {
            if (o instanceof Hyperlink) {
                // Removing first keeps a link that is already in the table from being added a
                // second time.
                sheet.getHyperlinkTable().remove((Hyperlink) o);
                if (in) {
                    sheet.getHyperlinkTable().add((Hyperlink) o);
                }
            } else if (in) {
                // Anything that is not a Hyperlink is taken to be a CellComment.
                sheet.getContent().addComment((CellComment) o);
            } else {
                sheet.getContent().removeComment((CellComment) o);
            }
        }
    }

    @Override
    public void undo() {
        super.undo();
        put(before);
    }

    @Override
    public void redo() {
        super.redo();
        put(after);
    }
}
