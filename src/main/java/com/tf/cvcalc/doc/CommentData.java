package com.tf.cvcalc.doc;

/**
 * The comment of a cell: its author and text.
 */
public class CommentData {

    /** The key of the shape property that holds the comment of a comment shape. */
    public static final String PROPERTY_KEY = "comment";

    private final int row;
    private final int col;
    private String author;
    private String text;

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
}
