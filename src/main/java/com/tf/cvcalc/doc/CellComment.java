package com.tf.cvcalc.doc;

import com.tf.cvcalc.base.text.TextRun;
import com.tf.drawing.DrawingShape;

/**
 * Another name of {@link CommentData}.
 */
public class CellComment extends CommentData {

    /** Same as {@link CommentData#PROPERTY_KEY}. */
    public static final String KEY = PROPERTY_KEY;

    /**
     * A comment with a new box that holds the text.
     */
    public CellComment(int row, int col, String author, String text) {
        super(row, col, author, text);
        // The box is made before the text is set, since the next line writes the text into it.
        setShape(CommentShapes.createShape(null));
        // With no runs, the text has no font changes of its own.
        getShape().setText(new FormattedText(text, new TextRun[0]));
    }

    /**
     * A comment whose text is kept by its box.
     *
     * @param id the number of the comment in its book, made from its sheet and its box
     */
    public CellComment(long id, int row, int col, String author, DrawingShape shape) {
        // The text is left null here. getText reads it from the box instead, and the id is not
        // kept.
        super(row, col, author, null);
        setShape(shape);
    }

    /**
     * @return the text of the box, or the text given when there is no box
     */
    @Override
    public String getText() {
        // The box's text must be a ClientTextbox of this package, or the cast fails with
        // ClassCastException.
        return getShape() != null && getShape().getClientTextbox() != null
                ? ((ClientTextbox) getShape().getClientTextbox()).getText() : super.getText();
    }
}
