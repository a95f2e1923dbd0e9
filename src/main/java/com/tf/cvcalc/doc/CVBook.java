package com.tf.cvcalc.doc;

import com.tf.calc.doc.Sheet;
import com.tf.ole.property.DocumentSummaryProperties;
import com.tf.ole.property.SummaryProperties;

/**
 * A book as the file actions see it: its sheets, its properties and how it is saved.
 */
public interface CVBook {

    int getSheetCount();

    Sheet getSheet(int index);

    BookProperties getProperties();

    SummaryProperties getSummaryProperties();

    DocumentSummaryProperties getDocumentSummaryProperties();

    FileInfo getFileInfo();

    BookStatistics getStatistics();

    /**
     * @return whether the file is renamed to .bak before it is written over
     */
    boolean needsBackup();

    void setNeedsBackup(boolean needsBackup);

    boolean isOpenXml();

    boolean prefersNativeFormat();
}
