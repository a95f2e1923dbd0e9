package com.tf.calc.doc;

import java.util.HashMap;
import java.util.Map;

import com.tf.cvcalc.doc.Cell;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.CellSelection;
import com.tf.cvcalc.doc.SheetSelection;

/**
 * One worksheet of a book: its cells, kept sparse, its selection and its protection.
 */
public class Sheet implements SheetSelection {

    /** The number of rows of a sheet. */
    public static final int MAX_ROWS = 65536;

    /** The number of columns of a sheet. */
    public static final int MAX_COLUMNS = 256;

    private final Book book;
    private String name;
    private final Map<Long, Cell> cells = new HashMap<Long, Cell>();
    private final CellSelection selection = new CellSelection();
    private boolean isProtected;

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
     * Drops the cell at the given place.
     */
    public void removeCell(int row, int col) {
        cells.remove(key(row, col));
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

    public boolean isProtected() {
        return isProtected;
    }

    public void setProtected(boolean isProtected) {
        this.isProtected = isProtected;
        book.fireChanged();
    }
}
