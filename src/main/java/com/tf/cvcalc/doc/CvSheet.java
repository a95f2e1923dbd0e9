package com.tf.cvcalc.doc;

import com.tf.calc.doc.Book;
import com.tf.cvcalc.base.format.CellFormat;

/**
 * A sheet as the fill series command sees it.
 */
public interface CvSheet {

    CellSelection getSelection();

    CellFormat getCellFormat(int row, int col);

    int getSheetIndex();

    Book getBook();
}
