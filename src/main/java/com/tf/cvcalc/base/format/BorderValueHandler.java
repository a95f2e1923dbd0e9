package com.tf.cvcalc.base.format;

/**
 * What puts the borders that a palette item stands for on the selection.
 */
public interface BorderValueHandler {

    /**
     * @param value the value of the palette item, one of
     *              {@link com.tf.common.control.BorderPalette#BORDER_VALUES}
     */
    void applyBorderByValue(int value);
}
