package com.tf.cvcalc.doc;

/**
 * The text of a text box as the alignment commands see it.
 */
public interface SheetTextbox extends com.tf.drawing.ClientTextbox {

    /**
     * @param alignment the horizontal alignment, as {@link com.tf.cvcalc.base.format.CellFormat}
     *                  gives it
     */
    void setAlignment(int alignment);
}
