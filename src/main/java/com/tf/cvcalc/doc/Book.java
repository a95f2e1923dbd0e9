package com.tf.cvcalc.doc;

/**
 * A book as the edit commands see it: its sheets and which of them are selected.
 */
public interface Book {

    /**
     * Sheet here is this package's Sheet, not com.tf.calc.doc.Sheet.
     */
    Sheet getSheet(int index);

    Sheet getActiveSheet();

    /**
     * Same as {@link #getActiveSheet()}.
     */
    Sheet getCurrentSheet();

    DefinedNameTable getDefinedNames();

    com.tf.cvcalc.base.format.FontTable getFontTable();

    com.tf.cvcalc.base.format.FormatTable getFormatTable();

    /**
     * Same as {@link #getFormatTable()}.
     */
    default com.tf.cvcalc.base.format.FormatTable getFormatManager() {
        return getFormatTable();
    }

    int getSheetCount();

    /**
     * @return the names of the sheets, in their order
     */
    java.util.List<String> getSheetNames();

    int getActiveSheetIndex();

    boolean isGroupSelected();

    boolean isMultiSheetSelected();

    SheetSelection getSheetSelection();

    SheetSelection getSelectedSheets();
}
