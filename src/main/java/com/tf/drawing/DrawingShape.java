package com.tf.drawing;

import java.awt.Rectangle;
import java.util.HashMap;
import java.util.Map;

/**
 * A shape drawn on a sheet, placed by its bounds in sheet coordinates.
 */
public class DrawingShape implements ShapeObject {

    private Rectangle bounds = new Rectangle();
    private final Map<String, Object> properties = new HashMap<String, Object>();

    public Rectangle getBounds() {
        return new Rectangle(bounds);
    }

    public void setBounds(Rectangle bounds) {
        this.bounds = new Rectangle(bounds);
    }

    public Object getProperty(String key) {
        return properties.get(key);
    }

    public void setProperty(String key, Object value) {
        properties.put(key, value);
    }

    /**
     * @return the text box of the shape, or null when it holds no text
     */
    public Object getClientTextbox() {
        return null;
    }

    /**
     * Same as {@link #getProperty(String)}, for what the view keeps with the shape.
     */
    public Object getClientData(String key) {
        return getProperty(key);
    }
}
