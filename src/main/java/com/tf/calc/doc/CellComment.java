package com.tf.calc.doc;

import com.tf.cvcalc.doc.ClientData;

/**
 * Another name of {@link com.tf.cvcalc.doc.CellComment}, as what a sheet keeps with a shape.
 */
public class CellComment extends com.tf.cvcalc.doc.CellComment implements ClientData {

    public CellComment(int row, int col, String author, String text) {
        // Adds nothing to the base comment. It only lets a comment serve as a shape's ClientData.
        super(row, col, author, text);
    }
}
