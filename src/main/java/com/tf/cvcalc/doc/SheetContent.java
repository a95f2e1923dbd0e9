package com.tf.cvcalc.doc;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.undo.UndoableEdit;

import com.tf.calc.doc.Sheet;
import com.tf.calc.view.undo.ContentUndoEdit;

/**
 * The objects that a sheet keeps at its cells: the comments.
 */
public class SheetContent {

    private final Map<Long, CommentData> comments = new LinkedHashMap<Long, CommentData>();

    private static long key(int row, int col) {
        return ((long) row << 16) | col;
    }

    /**
     * @return the comment of the cell, or null
     */
    public CommentData getComment(int row, int col) {
        return comments.get(key(row, col));
    }

    public void addComment(CommentData comment) {
        comments.put(key(comment.getRow(), comment.getCol()), comment);
    }

    public void removeComment(CommentData comment) {
        comments.remove(key(comment.getRow(), comment.getCol()));
    }

    /**
     * @return the comments of the cells of the range
     */
    public List<CommentData> collect(CellRange range) {
        List<CommentData> found = new ArrayList<CommentData>();
        for (CommentData c : comments.values()) {
            if (range.contains(c.getRow(), c.getCol())) {
                found.add(c);
            }
        }
        return found;
    }

    /**
     * Same as {@link #collect(CellRange)}.
     */
    public List<CommentData> findInRange(CellRange range) {
        return collect(range);
    }

    /**
     * Removes the comments of the cells of the range.
     */
    public void clearComments(CellRange range, Object filter, Sheet sheet) {
        for (CommentData c : collect(range)) {
            removeComment(c);
        }
    }

    /**
     * @return a copy of the comments, keyed by cell
     */
    public Map<Long, CommentData> getComments() {
        return new LinkedHashMap<Long, CommentData>(comments);
    }

    /**
     * Puts the comments of a copy in place of these.
     */
    public void setComments(Map<Long, CommentData> copy) {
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
}
