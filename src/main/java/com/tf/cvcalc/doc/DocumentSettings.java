package com.tf.cvcalc.doc;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * The settings of the program, read at start from com/tf/cvcalc/doc/settings.properties and kept
 * for the run.
 */
public class DocumentSettings {

    private static final DocumentSettings INSTANCE = new DocumentSettings();

    private final Map<String, Object> values = new HashMap<String, Object>();

    private DocumentSettings() {
        Properties p = new Properties();
        try (InputStream in = DocumentSettings.class.getResourceAsStream("settings.properties")) {
            p.load(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (String key : p.stringPropertyNames()) {
            values.put(key, p.getProperty(key));
        }
    }

    public static DocumentSettings getInstance() {
        return INSTANCE;
    }

    public synchronized Object getValue(String key) {
        return values.get(key);
    }

    public synchronized void setValue(String key, Object value) {
        values.put(key, value);
    }

    /**
     * @return whether the setting is "true"
     */
    public boolean isSet(String key) {
        return Boolean.parseBoolean(String.valueOf(getValue(key)));
    }

    /**
     * @return the date system: 0, days counted from 1900
     */
    public int getDateMode() {
        return 0;
    }

    /**
     * @return the locale of the texts the program writes
     */
    public java.util.Locale getLocale() {
        return java.util.Locale.getDefault();
    }
}
