package com.tf.cvcalc.doc;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The named properties of a document, such as "String Path" or "boolean ReadOnly".
 */
public class DocumentProperties {

    private final Map<String, Object> values;

    public DocumentProperties() {
        this(new HashMap<String, Object>());
    }

    /**
     * Properties kept in the given map, which they change.
     */
    public DocumentProperties(Map<String, Object> values) {
        // The map is kept, not copied, so its owner and this object see each other's changes.
        this.values = values;
    }

    /**
     * @return the map that holds the properties
     */
    public Map<String, Object> getMap() {
        return values;
    }

    public Object getValue(String key) {
        return values.get(key);
    }

    public void setValue(String key, Object value) {
        values.put(key, value);
    }

    /**
     * Another spelling of {@link #setValue(String, Object)}.
     */
    public void setProperty(String key, Object value) {
        setValue(key, value);
    }

    public String getString(String key, String def) {
        Object v = values.get(key);
        // Any value that is not null becomes text. Only a missing key or a null value gives def.
        return v != null ? v.toString() : def;
    }

    public boolean getBoolean(String key, boolean def) {
        Object v = values.get(key);
        // Only a Boolean counts. The text "true" gives def.
        return v instanceof Boolean ? (Boolean) v : def;
    }

    public void setBoolean(String key, boolean value) {
        values.put(key, value);
    }

    public int getInt(String key, int def) {
        Object v = values.get(key);
        // Any Number is cut to an int, e.g. 2.9 gives 2. The text "5" gives def.
        return v instanceof Number ? ((Number) v).intValue() : def;
    }

    /**
     * @return the list kept under the key, or null
     */
    public List<?> getList(String key) {
        Object v = values.get(key);
        // Any other kind of value gives null, like a missing key.
        return v instanceof List ? (List<?>) v : null;
    }
}
