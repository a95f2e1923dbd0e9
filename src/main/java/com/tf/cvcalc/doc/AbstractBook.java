package com.tf.cvcalc.doc;

import java.util.List;

/**
 * Another name of {@link CVBook}, with the sheets selected together.
 */
public interface AbstractBook extends CVBook {

    int getActiveSheetIndex();

    boolean isMultiSheetSelected();

    SheetSelection getSelectedSheets();

    /**
     * @return the ids of the sheets in their order
     */
    List<Object> getSheetRegistry();

    /**
     * The type is com.tf.calc.doc.Sheet, not this package's Sheet.
     */
    com.tf.calc.doc.Sheet getActiveSheet();

    com.tf.cvcalc.base.format.CellFormatter getFormatter();

    com.tf.cvcalc.base.format.FormatTable getFormatTable();

    com.tf.cvcalc.base.format.FormatTable getStyleTable();

    DocumentSettings getSettings();
}
