package com.tf.drawing;

/**
 * A shape that holds text.
 */
public class TextboxShape extends DrawingShape {

    private Object clientTextbox;
    private boolean textLocked;

    /**
     * @return the text the sheet keeps for this shape, or null before it has any
     */
    public Object getClientTextbox() {
        return clientTextbox;
    }

    public void setClientTextbox(Object clientTextbox) {
        this.clientTextbox = clientTextbox;
    }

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
