package com.tf.cvcalc.doc;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.undo.UndoableEdit;

import com.tf.calc.doc.Sheet;
import com.tf.calc.view.undo.ContentUndoEdit;

/**
 * The objects that a sheet keeps at its cells: the comments, whose boxes are drawn over the grid.
 */
public class SheetContent {

    /**
     * Keyed by cell, so a cell holds one comment at most. The linked map keeps the order of
     * adding, which collect and getComments follow.
     */
    private final Map<Long, CellComment> comments = new LinkedHashMap<Long, CellComment>();

    private static long key(int row, int col) {
        // The row goes above bit 16 and the column into the low 16 bits, so row 3, column 5 gives
        // 0x30005. Columns must stay below 65536 or they run into the row.
        return ((long) row << 16) | col;
    }

    /**
     * @return the comment of the cell, or null
     */
    public CellComment getComment(int row, int col) {
        return comments.get(key(row, col));
    }

    public void addComment(CellComment comment) {
        // A second comment at the same cell replaces the first.
        comments.put(key(comment.getRow(), comment.getCol()), comment);
    }

    /**
     * Same as {@link #addComment(CellComment)}.
     */
    public void add(CellComment comment) {
        addComment(comment);
    }

    public void removeComment(CommentData comment) {
        // Only the cell of the argument counts: whatever comment is kept at that cell is removed.
        comments.remove(key(comment.getRow(), comment.getCol()));
    }

    /**
     * @return the comments of the cells of the range
     */
    public List<CellComment> collect(CellRange range) {
        List<CellComment> found = new ArrayList<CellComment>();
        for (CellComment c : comments.values()) {
            if (range.contains(c.getRow(), c.getCol())) {
                found.add(c);
            }
        }
        return found;
    }

    /**
     * Same as {@link #collect(CellRange)}.
     */
    public List<CellComment> findInRange(CellRange range) {
        return collect(range);
    }

    /**
     * Removes the comments of the cells of the range.
     */
    public void clearComments(CellRange range, Object filter, Sheet sheet) {
        // Collects first, so the map is not changed while it is being iterated.
        for (CellComment c : collect(range)) {
            removeComment(c);
        }
    }

    /**
     * @return the comments of the sheet
     */
    public java.util.Iterator<CellComment> getNotes() {
        return getComments().values().iterator();
    }

    /**
     * @return a copy of the comments, keyed by cell
     */
    public Map<Long, CellComment> getComments() {
        return new LinkedHashMap<Long, CellComment>(comments);
    }

    /**
     * Puts the comments of a copy in place of these.
     */
    public void setComments(Map<Long, CellComment> copy) {
        comments.clear();
        comments.putAll(copy);
    }

    /**
     * Starts a change that the edit records.
     */
    public void beginEdit(ContentUndoEdit edit) {
        edit.begin();
    }

    /**
     * Ends the change; the edit is handed on as one undoable step.
     */
    public void endEdit(ContentUndoEdit edit) {
        edit.end();
    }

    /**
     * Same as {@link #removeComment(CommentData)}.
     */
    public void remove(CommentData comment) {
        removeComment(comment);
    }
}
