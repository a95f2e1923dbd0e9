package com.tf.drawing;

/**
 * The view of a shape, with the editor of its text.
 */
public interface ShapeView {

    /**
     * Gives the drawing package's TextEditor, which has an editing flag.
     */
    TextEditor getTextEditor();
}
