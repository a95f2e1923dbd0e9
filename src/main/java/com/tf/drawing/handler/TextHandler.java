package com.tf.drawing.handler;

/**
 * The handler of a shape whose text is being edited.
 */
public interface TextHandler extends DrawingHandler {

    /**
     * @return the editor of the text, or null
     */
    com.tf.drawing.TextEditor getTextEditor();
}
