package com.tf.drawing;

/**
 * An object of the drawing layer.
 */
public interface ShapeObject {

    /**
     * @return the value of a property of the object, or null
     */
    Object getProperty(String key);
}
