package com.tf.drawing;

import java.awt.Rectangle;
import java.util.HashMap;
import java.util.Map;

/**
 * A shape drawn on a sheet, placed by its bounds in sheet coordinates.
 */
public class DrawingShape implements ShapeObject {

    /** The key of the property that holds the {@link FillFormat} of the shape. */
    public static final String FILL_FORMAT = "fillFormat";

    /** The key of the palette index of the colour of the shape's outline, 0 or none for no line. */
    public static final String LINE_COLOR = "lineColor";

    /**
     * A counter shared by every shape and never reset.
     */
    private static long lastId;

    /**
     * The first shape gets 1, the next 2, and so on, so ids stay unique while the program runs.
     */
    private final long shapeId = ++lastId;
    private Rectangle bounds = new Rectangle();
    private final Map<String, Object> properties = new HashMap<String, Object>();
    private Map<String, Object> replaced = new HashMap<String, Object>();
    private ClientTextbox clientTextbox;
    private boolean hidden;

    /**
     * @return the number of the shape, unique in the program's run
     */
    public long getShapeId() {
        return shapeId;
    }

    public Rectangle getBounds() {
        // Returns a copy, so callers cannot move the shape by changing the rectangle.
        return new Rectangle(bounds);
    }

    public void setBounds(Rectangle bounds) {
        // Stores a copy, so later changes to the caller's rectangle do not move the shape.
        this.bounds = new Rectangle(bounds);
    }

    public Object getProperty(String key) {
        return properties.get(key);
    }

    public void setProperty(String key, Object value) {
        properties.put(key, value);
    }

    /**
     * Sets the properties, noting the values they replace.
     */
    public void setProperties(Map<String, ?> changed) {
        // Starts a fresh record, so only the values replaced by the last call remain.
        replaced = new HashMap<String, Object>();
        for (Map.Entry<String, ?> e : changed.entrySet()) {
            // A key that was absent is noted as null, so putting it back stores null rather than
            // removing the key.
            replaced.put(e.getKey(), properties.get(e.getKey()));
            properties.put(e.getKey(), e.getValue());
        }
    }

    /**
     * @return the values that the last {@link #setProperties(Map)} replaced
     */
    public Map<String, Object> getReplacedProperties() {
        // Returns a copy, so callers cannot alter the record.
        return new HashMap<String, Object>(replaced);
    }

    /**
     * @return the fill, or null for the default
     */
    public FillFormat getFillFormat() {
        return (FillFormat) getProperty(FILL_FORMAT);
    }

    /**
     * @return the text the sheet keeps for this shape, or null when it holds no text
     */
    public ClientTextbox getClientTextbox() {
        return clientTextbox;
    }

    public void setClientTextbox(ClientTextbox clientTextbox) {
        this.clientTextbox = clientTextbox;
    }

    /**
     * Same as {@link #setClientTextbox(ClientTextbox)}.
     */
    public void setText(ClientTextbox text) {
        // Writes the same field as setClientTextbox, and TextStyle uses this one.
        clientTextbox = text;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    /**
     * Same as {@link #setHidden(boolean)} with the opposite value.
     */
    public void setVisible(boolean visible) {
        hidden = !visible;
    }

    /**
     * Same as {@link #getProperty(String)}, for what the view keeps with the shape.
     */
    public Object getClientData(String key) {
        // Shares the property map, so a client-data key overwrites a property of the same name.
        return getProperty(key);
    }
}
