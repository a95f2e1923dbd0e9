package com.tf.calc.doc.pivot;

import java.util.ArrayList;
import java.util.List;

import com.tf.calc.doc.Book;
import com.tf.calc.doc.Sheet;
import com.tf.calc.doc.exception.PivotRefreshException;
import com.tf.cvcalc.doc.CellRange;

/**
 * A snapshot of the source range of pivot tables: the names of its fields (the first row), the
 * records below them, and the distinct items of each field, sorted.
 */
public class PivotCache implements PivotCacheData {

    private final Sheet sheet;
    private final CellRange source;
    private final List<String> names = new ArrayList<String>();
    /**
     * Built with this cache so it can look up item indexes in the sorted items.
     */
    private final PivotCacheRecords records = new PivotCacheRecords(this);
    private final List<List<Object>> items = new ArrayList<List<Object>>();

    public PivotCache(Sheet sheet, CellRange source) {
        this.sheet = sheet;
        this.source = source;
        // The source cells are read once here and again only on refresh.
        read();
    }

    private void read() {
        // All three lists are cleared so a refresh replaces the data rather than appending to it.
        names.clear();
        records.clear();
        items.clear();
        for (int c = source.getStartCol(); c <= source.getEndCol(); c++) {
            String name = sheet.getCellText(source.getStartRow(), c);
            // A blank header gets "Column" and its place from 1, e.g. a blank third header becomes
            // "Column3".
            names.add(name.isEmpty() ? "Column" + (c - source.getStartCol() + 1) : name);
            items.add(new ArrayList<Object>());
        }
        for (int r = source.getStartRow() + 1; r <= source.getEndRow(); r++) {
            // Every record has one slot per field, blank or not.
            Object[] record = new Object[names.size()];
            for (int f = 0; f < record.length; f++) {
                Object v = sheet.getCell(r, source.getStartCol() + f).getValue();
                record[f] = v;
                // Blanks stay in the record as null but never become items; repeats are found by
                // equals.
                if (v != null && !items.get(f).contains(v)) {
                    items.get(f).add(v);
                }
            }
            records.add(record);
        }
        for (List<Object> list : items) {
            // Items are sorted once after all records are read, so an item's index is its place in
            // the sorted list.
            list.sort(PivotCache::compare);
        }
    }

    /** Numbers before texts, each in ascending order. */
    public static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            // Two numbers compare by their double values, whatever their types.
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        // Numbers come first; the rest compare by their text ignoring case, e.g. {"b", 2, "A", 1}
        // sorts as 1, 2, "A", "b".
        return a instanceof Number ? -1 : b instanceof Number ? 1 : String.valueOf(a).compareToIgnoreCase(String.valueOf(b));
    }

    /**
     * Reads the source range again.
     *
     * @return the data read
     */
    public PivotCacheData refresh(Book book) throws PivotRefreshException {
        // A cache whose source sheet has left the book cannot be refreshed.
        if (getStatus() != 1) {
            throw new PivotRefreshException(1);
        }
        read();
        // Every table on every sheet that uses this cache gets its items synced, since their item
        // indexes follow the cache's items.
        for (int i = 0; i < book.getSheetCount(); i++) {
            for (PivotTable table : book.getSheet(i).getPivotTables()) {
                if (table.getPivotCache() == this) {
                    table.syncItems();
                }
            }
        }
        return this;
    }

    /**
     * @return this cache, which tells its state
     */
    public PivotCache getState() {
        return this;
    }

    /**
     * @return 1 while the source sheet is in its book, 0 when it is gone
     */
    public int getStatus() {
        Book book = sheet.getBook();
        for (int i = 0; i < book.getSheetCount(); i++) {
            // Sheets are matched by identity, not by name.
            if (book.getSheet(i) == sheet) {
                return 1;
            }
        }
        return 0;
    }

    /**
     * @return whether the range of the sheet meets the source range
     */
    public boolean overlaps(Sheet on, CellRange range) {
        // A range on another sheet never overlaps, even with the same cells.
        return on == sheet && source.intersects(range);
    }

    public int getFieldCount() {
        return names.size();
    }

    public String getFieldName(int field) {
        return names.get(field);
    }

    public PivotCacheRecords getRecords() {
        return records;
    }

    /**
     * @return the field of the index with its items
     */
    public CacheField getField(int field) {
        // A new wrapper each call.
        return new SharedItemsField(this, field);
    }

    /**
     * @return the distinct values of the field, sorted
     */
    public List<Object> getItems(int field) {
        // The live list, not a copy: changing it changes the cache.
        return items.get(field);
    }
}
