package com.tf.cvcalc.doc;

import java.util.HashMap;
import java.util.Map;

/**
 * The named properties of a document, such as "String Path" or "boolean ReadOnly".
 */
public class DocumentProperties {

    private final Map<String, Object> values = new HashMap<String, Object>();

    public Object getValue(String key) {
        return values.get(key);
    }

    public void setValue(String key, Object value) {
        values.put(key, value);
    }

    public String getString(String key, String def) {
        Object v = values.get(key);
        return v != null ? v.toString() : def;
    }

    public boolean getBoolean(String key, boolean def) {
        Object v = values.get(key);
        return v instanceof Boolean ? (Boolean) v : def;
    }

    public void setBoolean(String key, boolean value) {
        values.put(key, value);
    }
}
