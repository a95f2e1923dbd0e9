package com.tf.cvcalc.doc;

/**
 * A book as the comment commands see it.
 */
public interface BaseBook {

    boolean isGroupMode();

    int getActiveIndex();

    void setActiveIndex(int index);

    int getSheetCount();

    Sheet getSheet(int index);
}
