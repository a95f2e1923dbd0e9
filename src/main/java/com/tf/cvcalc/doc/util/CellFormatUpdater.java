package com.tf.cvcalc.doc.util;

import com.tf.calc.doc.Sheet;

/**
 * Another name of {@link FormatApplier}.
 */
public class CellFormatUpdater extends FormatApplier {

    public CellFormatUpdater(Sheet sheet) {
        // Adds nothing; selection, format and flags work as in FormatApplier.
        super(sheet);
    }
}
