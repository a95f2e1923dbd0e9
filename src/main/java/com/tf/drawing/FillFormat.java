package com.tf.drawing;

/**
 * The fill of a shape: none, or a colour of the book's palette.
 */
public class FillFormat implements Cloneable {

    private boolean filled;
    /**
     * The colour is palette index 0 until it is set.
     */
    private byte color;

    public FillFormat(boolean filled) {
        this.filled = filled;
    }

    public boolean isFilled() {
        return filled;
    }

    public void setFilled(boolean filled) {
        this.filled = filled;
    }

    /**
     * @return the palette index of the colour
     */
    public byte getColor() {
        return color;
    }

    public void setColor(byte color) {
        this.color = color;
    }

    /**
     * The clone is a full copy, since both fields are primitives. It cannot fail, because the
     * class is Cloneable.
     */
    public FillFormat copy() {
        try {
            return (FillFormat) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
