/*
 * Gathers what the paste and cut commands use of a sheet: selection, drawing shapes, hyperlinks,
 * cell text, types and formats, print and page settings, and pane and view state. Sheet implements
 * it, and several pairs here, such as getHyperlinks and getHyperlinkTable or getPrintAreas and
 * getPrintArea, return the same object there.
 */
package com.tf.calc.doc;

import com.tf.cvcalc.doc.RangeSelection;
import java.util.List;

import com.tf.cvcalc.doc.CellSelection;

/**
 * A sheet as the paste and cut commands see it.
 */
public interface CalcSheet extends com.tf.cvcalc.doc.Sheet {

    RangeSelection getSelection();

    /**
     * @return the shapes of the sheet's drawing layer
     */
    com.tf.drawing.ShapeList getContainer();

    Book getBook();

    com.tf.cvcalc.doc.HyperlinkTable getHyperlinks();

    com.tf.cvcalc.doc.HyperlinkTable getHyperlinkTable();

    String getCellText(int row, int col);

    /**
     * Sheet checks for a formula first, giving 3, then answers 0 for empty, 1 for a number, 2 for
     * text and 4 for another value.
     */
    int getCellType(int row, int col);

    com.tf.cvcalc.base.format.CellFormat getCellFormat(int row, int col);

    com.tf.cvcalc.doc.TextPool getTextPool();

    /**
     * Stores the value as given, not parsed as typed input; Sheet drops any formula and takes the
     * format from the book's table at that index.
     */
    void setCellValue(int row, int col, Object value, short format);

    void setRangeFormat(com.tf.cvcalc.doc.CellRange range, short format);

    void setRangeStyle(com.tf.cvcalc.doc.CellRange range, short style);

    void setUnderline(byte underline);

    void setFontColor(byte color);

    int getSheetIndex();

    void setSelection(CellSelection selection);

    boolean isFrozen();

    boolean isSplit();

    com.tf.cvcalc.doc.SheetRegion getPrintAreas();

    /**
     * Null means the whole sheet prints, which isWholeSheetPrinted reports.
     */
    com.tf.cvcalc.doc.SheetRegion getPrintArea();

    com.tf.cvcalc.doc.PageSetup getPageSetup();

    com.tf.cvcalc.doc.PageBreakInfo getRowBreaks();

    com.tf.cvcalc.doc.PageBreakInfo getColumnBreaks();

    boolean isWholeSheetPrinted();

    void setPrintArea(com.tf.cvcalc.doc.RangeList areas);

    com.tf.cvcalc.doc.PageSetup getPrintOptions();

    com.tf.cvcalc.doc.HeaderFooter getHeader();

    com.tf.cvcalc.doc.HeaderFooter getFooter();

    boolean isPageBreakPreview();

    boolean isShowPageBreak();

    /**
     * Sheet returns last indexes, 65535 and 255, not counts.
     */
    int getMaxRow();

    int getMaxColumn();

    int getFirstRow();

    int getLastRow();

    double getRowHeight(int row);

    double getDefaultRowHeight();

    int getLastColumn();

    Sheet getLockState();

    com.tf.cvcalc.doc.CellSelection getSelectedRange();

    com.tf.drawing.ShapeList getShapeList();

    void setFontColorIndex(byte color);

    com.tf.cvcalc.doc.ColumnModel getColumnModel();

    boolean isLayoutDirty();

    /**
     * @return whether the cells show their formulas instead of their values
     */
    boolean isShowFormulas();

    void setShowFormulas(boolean showFormulas);
}
