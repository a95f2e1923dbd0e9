package com.tf.cvcalc.doc;

/**
 * A sheet as the format commands see it.
 */
public interface AbstractSheet {

    RangeSelection getSelection();

    ConditionalFormatTable getConditionalFormats();

    Object getSheetId();

    com.tf.cvcalc.base.format.CellFormat getCellFormat(int row, int col);

    CellPosition getRangeAt(int row, int col);
}
