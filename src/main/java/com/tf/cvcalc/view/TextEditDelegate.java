package com.tf.cvcalc.view;

import javax.swing.text.JTextComponent;

/**
 * The editing of the text of a shape.
 */
public interface TextEditDelegate {

    JTextComponent getTextComponent();

    /**
     * Whether the shape's text is being edited now.
     */
    boolean isEditing();

    void setEditing(boolean editing);
}
