package com.tf.calc.doc.pivot;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The pivot tables of a sheet, which tell their listeners of each undoable change.
 */
public class PivotTableList extends PivotChangeHolder implements Iterable<PivotTable> {

    private final List<PivotTable> tables = new ArrayList<PivotTable>();

    /**
     * @return the number of pivot tables of the sheet
     */
    public int getCount() {
        return tables.size();
    }

    /**
     * Same as {@link #getCount()}.
     */
    public int size() {
        return tables.size();
    }

    public PivotTable get(int index) {
        return tables.get(index);
    }

    public void add(PivotTable table) {
        if (!tables.contains(table)) {
            tables.add(table);
        }
    }

    public void remove(PivotTable table) {
        tables.remove(table);
    }

    public Iterator<PivotTable> iterator() {
        return tables.iterator();
    }

    /**
     * @return the pivot table that takes the cell, or null
     */
    public PivotTable getPivotTableAt(int row, int col) {
        for (PivotTable t : tables) {
            if (t.getRange() != null && t.getRange().contains(row, col)) {
                return t;
            }
        }
        return null;
    }

    /** @return whether a pivot table of the list meets the range */
    public boolean isPivotRange(com.tf.cvcalc.doc.CellRange range) {
        for (PivotTable t : tables) {
            if (t.getRange() != null && t.getRange().intersects(range)) {
                return true;
            }
        }
        return false;
    }

    /** Same as {@link #isPivotRange(com.tf.cvcalc.doc.CellRange)}. */
    public boolean containsRange(com.tf.cvcalc.doc.CellRange range) {
        return isPivotRange(range);
    }

    /**
     * @return whether a pivot table of the sheet lays out fields in rows
     */
    public boolean hasRowLayout(com.tf.calc.doc.Sheet sheet) {
        return tables.stream().anyMatch(t -> !t.getRowAxis().isEmpty());
    }

    /**
     * @return whether a pivot table of the sheet lays out fields in columns
     */
    public boolean hasColumnLayout(com.tf.calc.doc.Sheet sheet) {
        return tables.stream().anyMatch(t -> !t.getColumnAxis().isEmpty());
    }
}
