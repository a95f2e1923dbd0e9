package com.tf.cvcalc.doc;

/**
 * Another name of the properties of a book ({@link BookProperties}).
 */
public interface CalcAttributeSet {

    String getString(String key, String def);

    /**
     * Same as {@link #getString(String, String)}.
     */
    default String getAttribute(String key, String def) {
        return getString(key, def);
    }
}
