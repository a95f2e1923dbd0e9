package com.tf.cvcalc.doc;

import com.tf.calc.doc.Book;
import com.tf.cvcalc.base.format.CellFormat;

/**
 * A sheet as the fill series command sees it.
 */
public interface CvSheet {

    RangeSelection getSelection();

    double getZoomFactor();

    int getTopRow();

    int getLeftColumn();

    double getRowHeight(int row);

    ColumnController getColumnController();

    CellFormat getCellFormat(int row, int col);

    /**
     * The sheet's position in its book, to be used with getBook().
     */
    int getSheetIndex();

    Book getBook();
}
