package com.tf.cvcalc.doc;

/**
 * A book as the edit commands see it: its sheets and which of them are selected.
 */
public interface Book {

    Sheet getSheet(int index);

    Sheet getActiveSheet();

    int getSheetCount();

    int getActiveSheetIndex();

    boolean isGroupSelected();

    boolean isMultiSheetSelected();

    SheetSelection getSheetSelection();

    SheetSelection getSelectedSheets();
}
