package com.tf.drawing;

/**
 * A shape that holds text.
 */
public class TextboxShape extends DrawingShape {

    /**
     * False at start, so new text boxes can be edited.
     */
    private boolean textLocked;

    /**
     * @return whether the text of the shape may not be edited
     */
    public boolean isTextLocked() {
        return textLocked;
    }

    public void setTextLocked(boolean textLocked) {
        this.textLocked = textLocked;
    }
}
