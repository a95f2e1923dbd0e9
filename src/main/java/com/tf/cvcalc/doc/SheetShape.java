package com.tf.cvcalc.doc;

/**
 * A shape that belongs to something on the sheet, such as a pivot table.
 */
public interface SheetShape {

    /**
     * @return what the shape belongs to
     */
    Object getOwner();
}
