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

    com.tf.cvcalc.base.format.CellFormatter getFormatter();

    com.tf.cvcalc.base.format.FormatTable getFormatTable();

    com.tf.cvcalc.base.format.FormatTable getStyleTable();

    DocumentSettings getSettings();

    com.tf.cvcalc.base.format.FontTable getFontTable();

    /**
     * @return the cell of the active sheet at the row and column
     */
    default CellPosition getCellPosition(int row, int col) {
        // The position is always on the active sheet; row and col are not checked.
        return new CellPosition(row, col, getSheet(getActiveIndex()));
    }
}
