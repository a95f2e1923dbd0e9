package com.tf.cvcalc.doc;

import java.util.List;

/**
 * The properties of a book as the save actions read them.
 */
public interface BookRequest {

    CVBook getBook();

    String getString(String key, String def);

    boolean getBoolean(String key, boolean def);

    int getInt(String key, int def);

    List<?> getList(String key);
}
