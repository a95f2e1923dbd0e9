package com.tf.cvcalc.doc;

import com.tf.drawing.DrawingShape;
import com.tf.drawing.TextboxShape;

/**
 * Makes the boxes of comments.
 */
public class CommentShapes {

    /**
     * @param sheet the sheet of the comment; the box is kept by the comment, not by the sheet's
     *              shapes
     * @return a new hidden text box, placed beside its cell when it is first drawn
     */
    public static DrawingShape createShape(Sheet sheet) {
        TextboxShape shape = new TextboxShape();
        // Starts hidden, which matches a new comment whose visible flag is false.
        shape.setHidden(true);
        return shape;
    }
}
