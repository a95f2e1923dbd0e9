package com.tf.cvcalc.doc;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * The settings of the program, read at start from com/tf/cvcalc/doc/settings.properties and then
 * from the file of the setting UserSettingsFile, which keeps the user's choices for the next start.
 */
public class DocumentSettings {

    private static final DocumentSettings INSTANCE = new DocumentSettings();

    private final Map<String, Object> values = new HashMap<String, Object>();

    private DocumentSettings() {
        Properties p = new Properties();
        // The resource must lie on the class path beside this class. If it is missing, load gets
        // null and throws NullPointerException rather than IOException.
        try (InputStream in = DocumentSettings.class.getResourceAsStream("settings.properties")) {
            p.load(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // User values are laid over those of the resource, so the user's choice wins.
        // UserSettingsFile must be set in the resource, as new File(null) throws
        // NullPointerException.
        p.putAll(userSettings(p.getProperty("UserSettingsFile")));
        // Only String keys and values are taken, and all are kept as text.
        for (String key : p.stringPropertyNames()) {
            values.put(key, p.getProperty(key));
        }
    }

    private static Properties userSettings(String path) {
        Properties p = new Properties();
        // With no file there are no user settings, so the first start uses only the resource.
        if (new File(path).isFile()) {
            try (InputStream in = new FileInputStream(path)) {
                p.load(in);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return p;
    }

    /**
     * Keeps the values of the keys in the file of the setting UserSettingsFile for the next start.
     */
    public synchronized void store(String... keys) {
        File file = new File(String.valueOf(values.get("UserSettingsFile")));
        // Reads the file again, so keys stored before but not named now are kept.
        Properties p = userSettings(file.getPath());
        for (String key : keys) {
            // Values are written as text by String.valueOf, e.g. Boolean.TRUE as "true".
            p.setProperty(key, String.valueOf(values.get(key)));
        }
        // getAbsoluteFile gives a bare file name a parent folder. mkdirs creates the folders that
        // are missing.
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            p.store(out, null);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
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
        // Case is ignored, so "TRUE" counts. A missing key gives false.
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
