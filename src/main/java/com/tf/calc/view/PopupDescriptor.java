package com.tf.calc.view;

/**
 * Another name of {@link PopupContext}: the field of a pivot table whose drop-down is open.
 */
public interface PopupDescriptor {

    byte getArea();

    int getFieldIndex();

    /**
     * PopupContext meets this with the getProperty it inherits.
     */
    Object getProperty(String key);
}
