package com.tf.drawing;

/**
 * The formats that new shapes take: their fill.
 */
public class ShapeDefaults {

    private final FillFormat fill = new FillFormat(true);

    public FillFormat getFillFormat() {
        return fill;
    }
}
