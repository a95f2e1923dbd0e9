package com.tf.drawing;

/**
 * The editor of the text of a shape.
 */
public interface TextEditor {

    boolean isEditing();

    /**
     * Sets the same flag that isEditing reads.
     */
    void setEditing(boolean editing);
}
