package com.tf.cvcalc.doc;

import com.tf.drawing.TextboxShape;

/**
 * A sheet as the views see it.
 */
public interface BaseSheet {

    com.tf.calc.doc.Book getBook();

    SheetProtection getProtection();

    /**
     * @return {@link com.tf.calc.doc.Sheet#WORKSHEET} or another sheet type
     */
    int getSheetType();

    CellSelection getCellSelection();

    /**
     * @return the selection, whose cells are the selected cells
     */
    CellSelection getCells();

    Cell getCell(int row, int col);

    ClientTextbox createClientTextbox(TextboxShape shape);

    int getFirstVisibleRow();

    int getFirstVisibleColumn();

    /**
     * @return the zoom of the sheet in percent
     */
    int getViewScale();

    float getZoom();

    boolean isShowGridlines();

    boolean isPageBreakPreview();

    boolean isPageLayoutView();

    DimensionInfo getRowDimension();

    DimensionInfo getColumnDimension();

    /**
     * @return the objects kept at the cells, such as comments
     */
    SheetContent getContent();

    RangeSelection getSelection();

    ConditionalFormatManager getConditionalFormatManager();

    /**
     * Same as {@link #getContent()}.
     */
    default SheetContent getComments() {
        return getContent();
    }

    /**
     * @return the zoom of the sheet, 1 for 100%
     */
    default double getZoomFactor() {
        // The scale is an integer percent: 150 gives 1.5.
        return getViewScale() / 100.0;
    }

    boolean hasFreezePanes();

    int getFreezeRow();

    void setFreezeRow(int row);

    void setSplitRow(int row);

    boolean isColumnLimited();

    int getColumnLimit();

    void setColumnLimit(int column);

    void setLastColumn(int column);

    com.tf.calc.doc.Sheet getCellTable();

    DimensionInfo getRowLayout();

    DimensionInfo getColumnLayout();
}
