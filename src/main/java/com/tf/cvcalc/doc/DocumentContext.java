package com.tf.cvcalc.doc;

import java.util.HashMap;
import java.util.Map;

import com.tf.cvcalc.doc.filter.ExportFilterFactory;
import com.tf.cvcalc.doc.filter.ImportFilterFactory;

/**
 * The services of the program, looked up by name.
 */
public class DocumentContext {

    private static final DocumentContext INSTANCE = new DocumentContext();

    private final Map<String, Object> services = new HashMap<String, Object>();

    private DocumentContext() {
        // Registered in the constructor, so lookup finds the filter factories from the first call
        // on.
        services.put("importFilterFactory", new ImportFilterFactory());
        services.put("exportFilterFactory", new ExportFilterFactory());
    }

    public static DocumentContext getInstance() {
        return INSTANCE;
    }

    /**
     * @return the service of that name, or null
     */
    public synchronized Object lookup(String name) {
        // Synchronized like putValue, so a value stored on one thread is seen by lookups on
        // others.
        return services.get(name);
    }

    /**
     * Keeps a value under a name, such as the path of a file being made.
     */
    public synchronized void putValue(String name, Object value) {
        // Values share one map with the services, and a value under an existing name replaces it.
        services.put(name, value);
    }
}
