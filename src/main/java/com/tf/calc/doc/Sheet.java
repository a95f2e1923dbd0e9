package com.tf.calc.doc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.tf.cvcalc.doc.BaseSheet;
import com.tf.cvcalc.doc.Cell;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.CellSelection;
import com.tf.cvcalc.doc.ClientTextbox;
import com.tf.cvcalc.doc.DimensionInfo;
import com.tf.cvcalc.doc.RangeAddress;
import com.tf.cvcalc.doc.SheetSelection;
import com.tf.cvcalc.doc.Worksheet;
import com.tf.cvcalc.base.func.FormulaEngine;
import com.tf.drawing.TextboxShape;

/**
 * One worksheet of a book: its cells, kept sparse, its selection and its protection.
 */
public class Sheet implements SheetSelection, BaseSheet, Worksheet, com.tf.cvcalc.doc.Sheet {

    /** The number of rows of a sheet. */
    public static final int MAX_ROWS = 65536;

    /** The number of columns of a sheet. */
    public static final int MAX_COLUMNS = 256;

    /** The type of a sheet of cells. */
    public static final int WORKSHEET = 0;

    /** The default height of a row in pixels. */
    public static final int ROW_HEIGHT = 20;

    /** The default width of a column in pixels. */
    public static final int COLUMN_WIDTH = 72;

    private final Book book;
    private String name;
    private final Map<Long, Cell> cells = new HashMap<Long, Cell>();
    private final CellSelection selection = new CellSelection();
    private boolean isProtected;
    private DimensionInfo rows = new DimensionInfo(ROW_HEIGHT);
    private DimensionInfo columns = new DimensionInfo(COLUMN_WIDTH);
    private int firstVisibleRow;
    private int firstVisibleColumn;
    private boolean frozenPanes;
    private boolean splitPanes;
    private final List<CellRange> pivotRanges = new ArrayList<CellRange>();
    private final ExtensionRecords extensionRecords = new ExtensionRecords();
    private final ChartContainer chartContainer = new ChartContainer();

    /**
     * Creates an empty sheet of the book.
     */
    public Sheet(Book book, String name) {
        this.book = book;
        this.name = name;
    }

    public Book getBook() {
        return book;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        book.fireChanged();
    }

    /**
     * @return the cell at the given place; an empty cell that is not yet stored when it has no
     *         content
     */
    public Cell getCell(int row, int col) {
        Cell cell = cells.get(key(row, col));
        return cell != null ? cell : new Cell();
    }

    /**
     * @return the stored cell at the given place, created when missing
     */
    public Cell getOrCreateCell(int row, int col) {
        return cells.computeIfAbsent(key(row, col), k -> new Cell());
    }

    /**
     * @return whether a cell is stored at the given place
     */
    public boolean hasCell(int row, int col) {
        return cells.containsKey(key(row, col));
    }

    /**
     * Puts an entry as typed into a cell: "=..." becomes a formula, other text a number, boolean,
     * date or text; an empty entry clears the content. Formats that the entry implies, such as a
     * date format, are kept with the cell. The values of formulas come with the next computation.
     */
    public void setInput(int row, int col, String text) {
        if (text.isEmpty()) {
            Cell cell = cells.get(key(row, col));
            if (cell != null) {
                cell.setValue(null);
                cell.setFormula(null);
                cell.setArrayRange(null);
            }
            return;
        }
        Cell cell = getOrCreateCell(row, col);
        cell.setArrayRange(null);
        String format;
        if (text.startsWith("=") && text.length() > 1) {
            cell.setFormula(text.substring(1));
            cell.setValue(null);
            format = FormulaEngine.resultFormat(text.substring(1));
        } else {
            cell.setFormula(null);
            cell.setValue(FormulaEngine.parseInput(text));
            format = FormulaEngine.inputFormat(text);
        }
        if (format != null) {
            cell.setNumberFormat(format);
        }
    }

    /**
     * Drops the cell at the given place.
     */
    public void removeCell(int row, int col) {
        cells.remove(key(row, col));
    }

    /**
     * @return the stored cells, keyed by ((long) row << 16) | col
     */
    public Map<Long, Cell> getCellMap() {
        return cells;
    }

    private static long key(int row, int col) {
        return ((long) row << 16) | col;
    }

    /**
     * @return the selection of this sheet
     */
    public CellSelection getSelection() {
        return selection;
    }

    /**
     * {@inheritDoc}
     */
    public CellSelection getRangeModel() {
        return selection;
    }

    /**
     * {@inheritDoc}
     */
    public void select(CellRange range) {
        selection.select(range);
        book.fireChanged();
    }

    /**
     * Selects a range with the active cell at the given cell.
     */
    public void select(CellRange range, int activeRow, int activeCol) {
        selection.select(range, activeRow, activeCol);
        book.fireChanged();
    }

    public int getSheetType() {
        return WORKSHEET;
    }

    public CellSelection getCellSelection() {
        return selection;
    }

    public CellSelection getCells() {
        return selection;
    }

    /**
     * @return the selection, whose active cell is the active cell of the sheet
     */
    public CellSelection getActiveCell() {
        return selection;
    }

    /**
     * @return the range the selection is anchored at
     */
    public RangeAddress getAnchorRange() {
        return selection.getActiveRange();
    }

    public ClientTextbox createClientTextbox(TextboxShape shape) {
        return new ClientTextbox();
    }

    public int getFirstVisibleRow() {
        return firstVisibleRow;
    }

    public int getFirstVisibleColumn() {
        return firstVisibleColumn;
    }

    /**
     * Notes the top-left cell that the view shows.
     */
    public void setFirstVisibleCell(int row, int col) {
        firstVisibleRow = row;
        firstVisibleColumn = col;
    }

    public int getViewScale() {
        return 100;
    }

    public DimensionInfo getRowDimension() {
        return rows;
    }

    public DimensionInfo getColumnDimension() {
        return columns;
    }

    public void setRowDimension(DimensionInfo rows) {
        this.rows = rows;
    }

    public void setColumnDimension(DimensionInfo columns) {
        this.columns = columns;
    }

    /**
     * Makes every row that holds text of several lines tall enough to show all of them.
     */
    public void updateLayout() {
        for (Map.Entry<Long, Cell> e : cells.entrySet()) {
            int lines = e.getValue().getText().split("\n", -1).length;
            int row = (int) (e.getKey() >> 16);
            if (lines > 1 && rows.getSize(row) < lines * ROW_HEIGHT) {
                rows.setSize(row, lines * ROW_HEIGHT);
            }
        }
    }

    public boolean hasFrozenPanes() {
        return frozenPanes;
    }

    public boolean hasSplitPanes() {
        return splitPanes;
    }

    /**
     * @return the ranges that pivot tables take on this sheet
     */
    public List<CellRange> getPivotRanges() {
        return pivotRanges;
    }

    public boolean isProtected() {
        return isProtected;
    }

    public void setProtected(boolean isProtected) {
        this.isProtected = isProtected;
        book.fireChanged();
    }

    /**
     * @return the records of the sheet's file that the model keeps without knowing them
     */
    public ExtensionRecords getExtensionRecords() {
        return extensionRecords;
    }

    public ChartContainer getChartContainer() {
        return chartContainer;
    }
}
