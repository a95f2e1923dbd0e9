package com.tf.cvcalc.doc;

import com.tf.drawing.DrawingShape;

/**
 * The comment of a cell: its author, its text and the box that shows it.
 */
public class CommentData implements Comment {

    /** The key of the shape property that holds the comment of a comment shape. */
    public static final String PROPERTY_KEY = "comment";

    /**
     * The place is final; a comment for another cell needs a new object.
     */
    private final int row;
    private final int col;
    private String author;
    private String text;
    private DrawingShape shape;
    private boolean visible;

    public CommentData(int row, int col, String author, String text) {
        this.row = row;
        this.col = col;
        this.author = author;
        this.text = text;
    }

    public int getRow() {
        return row;
    }

    public int getCol() {
        return col;
    }

    public String getAuthor() {
        return author;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public DrawingShape getShape() {
        return shape;
    }

    /**
     * Gives the comment its box, which keeps the comment under {@link #PROPERTY_KEY}.
     */
    protected void setShape(DrawingShape shape) {
        // The shape must not be null, since the next line calls it.
        this.shape = shape;
        // The shape keeps a link back to this comment, so code that has only the shape can reach
        // the comment.
        shape.setProperty(PROPERTY_KEY, this);
    }

    /**
     * @return whether the box stays shown, not only while the cell is pointed at or edited
     */
    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Same as {@link #isVisible()}.
     */
    public boolean isShown() {
        // Reads the same field as isVisible, so the two pairs of methods always agree.
        return visible;
    }

    /**
     * Same as {@link #setVisible(boolean)}.
     */
    public void setShown(boolean shown) {
        visible = shown;
    }
}
