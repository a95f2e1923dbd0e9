package com.tf.calc.view.action;

import java.util.Hashtable;
import java.util.Map;

/**
 * Holds named values for an action in a Hashtable, looked up by the key constants below.
 */
public class ActionProperties {

    /** The first type */
    public static final byte TYPE_FIRST = 0;
    
    /** The second type */
    public static final byte TYPE_SECOND = 1;
    
    /** The action type property key */
    public static final String ACTION_TYPE_KEY = "action type";
    
    /** The popup context property key */
    public static final String POPUP_CONTEXT_KEY = "popup context instance";
    
    /** The book view property key */
    public static final String BOOK_VIEW_KEY = "bookview";

    /** The property map */
    private Map properties = new Hashtable();

    /**
     * Set the property
     * 
     * @param key  - the property key
     * @param value  - the property value
     */
    public void setProperty(String key, Object value) {

        // Hashtable rejects null, so a null key or a null value throws NullPointerException here.
        properties.put(key, value);
    }

    /**
     * Get the property
     * 
     * @param key  - the property key
     * @return the property value
     */
    public Object getProperty(String key) {

        // Returns null for an absent key; a null key throws NullPointerException.
        return properties.get(key);
    }
}
