package com.tf.calc.view;

import com.tf.calc.doc.pivot.PivotTable;

/**
 * What a cell of a pivot table shows: its axis (0 page, 1 column, 2 row, 3 data, -1 outside any
 * table), the field and item, whether it is a field button (1) or a grand total (13), and the
 * data field it belongs to. {@link com.tf.calc.view.pivot.PivotHitTester} fills it.
 */
public class PivotHitInfo {

    private PivotTable table;
    /**
     * The defaults read as a cell outside any table: axis, field, place, item and data field -1,
     * no button, row and column 0.
     */
    private int[] info = {-1, -1, -1, -1, 0, -1, 0, 0};
    private int dataCount;
    private int line = -1;
    /** The lines of the cell's axis when it was noted, which a later layout does not change. */
    private java.util.List<com.tf.calc.doc.pivot.PivotLineItem> lines;

    /**
     * Notes what the cell of the table shows.
     */
    public void set(PivotTable table, int[] info) {
        this.table = table;
        // The caller's array is kept as it is, so later changes to it show here.
        this.info = info;
        // The data fields are counted once, when the cell is noted.
        dataCount = table.getDataFields().size();
    }

    /**
     * Notes what the cell of the table at the row and column shows.
     */
    public void set(PivotTable table, int[] info, int row, int col) {
        set(table, info);
        // A row cell takes the row lines; every other axis, page and data included, takes the
        // column lines.
        lines = info[0] == PivotTable.ROW ? table.rowLines : table.columnLines;
        line = info[0] == PivotTable.ROW ? row - table.dataRegion.getStartRow()
                : info[0] == PivotTable.COLUMN ? col - table.dataRegion.getStartCol() : -1;
    }

    /**
     * @return the lines of the cell's axis as they were when the cell was noted
     */
    private java.util.List<com.tf.calc.doc.pivot.PivotLineItem> lines() {
        return lines;
    }

    /**
     * @return the line of the row or column area that the cell lies on, or null
     */
    public com.tf.calc.doc.pivot.PivotRow getLine() {
        // Out of range lines and field buttons have no line.
        return line >= 0 && line < lines().size() && !isHeader() ? lines().get(line) : null;
    }

    /**
     * @return for each field of the cell's axis the item of the cell's line, 32767 for none
     */
    public int[] getItemIndices() {
        // There is one entry for each field on the cell's axis; with no line every entry is 32767.
        int[] items = new int[table.getAxis(info[0]).size()];
        for (int lv = 0; lv < items.length; lv++) {
            items[lv] = getLine() == null ? 32767 : getLine().getItemIndex(lv);
        }
        return items;
    }

    /**
     * @return for each field of the cell's axis the line, counted from the first of the area, where
     *         the item of the cell's line starts
     */
    public int[] getItemOffsets() {
        int[] offsets = new int[table.getAxis(info[0]).size()];
        // With no line, every offset stays 0.
        for (int lv = 0; lv < offsets.length && getLine() != null; lv++) {
            int start = line;
            while (start > 0 && lines().get(start - 1).getItemIndex(lv) == getLine().getItemIndex(lv)
                    && (lv == 0 || offsets[lv - 1] <= start - 1)) {
                start--;
            }
            offsets[lv] = start;
        }
        return offsets;
    }

    /**
     * Same as {@link #getOrder()}.
     */
    public int getStartIndex() {
        return info[2];
    }

    /**
     * Same as {@link #isHeader()}.
     */
    public boolean isFieldNameSelected() {
        return isHeader();
    }

    /**
     * @return 0: the cell's line is the one instance that {@link
     *         com.tf.calc.view.pivot.PivotItemLocator} finds
     */
    public int getInstanceIndex() {
        return 0;
    }

    /**
     * @return the pivot table of the cell, or null
     */
    public PivotTable getPivotTable() {
        return table;
    }

    public byte getAreaType() {
        // Axis values run from -1 to 3, so the cast to byte loses nothing.
        return (byte) info[0];
    }

    /**
     * Same as {@link #getAreaType()}.
     */
    public int getArea() {
        return info[0];
    }

    /**
     * Same as {@link #getAreaType()}.
     */
    public byte getAxis() {
        return (byte) info[0];
    }

    /**
     * Same as {@link #getAreaType()}.
     */
    public int getSelectedArea() {
        return info[0];
    }

    /**
     * @return the index of the cache field of the cell, or -1
     */
    public int getFieldIndex() {
        return info[1];
    }

    /**
     * @return the place of the cell's field on its axis
     */
    public int getFieldPosition() {
        return info[2];
    }

    /**
     * @return the item of the field that the cell shows, -2 for the field itself, -1 for none
     */
    public int getItemIndex() {
        return info[3];
    }

    /**
     * Same as {@link #getFieldIndex()}.
     */
    public int getField() {
        return info[1];
    }

    /**
     * Same as {@link #getItemIndex()}.
     */
    public int getItem() {
        return info[3];
    }

    /**
     * Same as {@link #getAreaType()}.
     */
    public byte getFieldType() {
        return (byte) info[0];
    }

    public int getButtonType() {
        return info[4];
    }

    public boolean isFieldSelected() {
        return info[4] == 1;
    }

    /**
     * @return the data field that the cell belongs to
     */
    public int getListIndex() {
        return info[5];
    }

    /**
     * Same as {@link #getListIndex()}.
     */
    public int getDataFieldIndex() {
        return info[5];
    }

    /**
     * @return the data field of the cell counted from 1
     */
    public int getIndex() {
        // With no data field (-1) this is 0.
        return info[5] + 1;
    }

    /**
     * @return on a field button its place on the axis; on an item its place among the shown items
     *         of its field, counted from 1; else {@link #getIndex()}
     */
    public int getPosition() {
        if (isHeader()) {
            return info[2];
        }
        int p = 1;
        // This counts the shown items before the cell's own. Example: item 3 with item 1 hidden
        // gives 1 + 1 + 0 + 1 = 3.
        for (int i = 0; isItem() && i < info[3]; i++) {
            p += table.getField(info[1]).getItem(i).isHidden() ? 0 : 1;
        }
        // A cell that is neither a button nor an item gives its data field counted from 1.
        return isItem() ? p : getIndex();
    }

    /**
     * Same as {@link #getPosition()}.
     */
    public int getItemPosition() {
        return getPosition();
    }

    /**
     * Same as {@link #getPosition()}.
     */
    public int getItemOrder() {
        return getPosition();
    }

    /**
     * @return whether the cell shows an item of a row or column field
     */
    private boolean isItem() {
        // Page fields do not count, and item -2 (the field itself) and -1 are no items.
        return table != null && info[1] >= 0 && info[3] >= 0 && info[0] != PivotTable.PAGE;
    }

    /**
     * @return whether the cell is a field's button
     */
    public boolean isHeader() {
        return info[4] == 1;
    }

    /**
     * Same as {@link #isHeader()}.
     */
    public boolean isWholeTagSelected() {
        return isHeader();
    }

    /**
     * Same as {@link #isHeader()}.
     */
    public boolean isDataArea() {
        return isHeader();
    }

    /**
     * @return the place of the cell's field on its axis
     */
    public int getOrder() {
        return info[2];
    }

    /**
     * Same as {@link #getOrder()}.
     */
    public int getDataIndex() {
        return info[2];
    }

    /**
     * Same as {@link #getOrder()}.
     */
    public int getDepth() {
        return info[2];
    }

    /**
     * Same as {@link #getOrder()}.
     */
    public int getLevel() {
        return info[2];
    }

    /**
     * Same as {@link #getFieldIndex()}: the field whose items lie beside the cell's.
     */
    public int getFirstIndex() {
        return info[1];
    }

    public int getLastIndex() {
        return info[3];
    }

    /**
     * Same as {@link #getFirstIndex()}.
     */
    public int getParentFieldIndex() {
        return info[1];
    }

    /**
     * Same as {@link #getLastIndex()}.
     */
    public int getParentItemIndex() {
        return info[3];
    }

    /**
     * Same as {@link #getLastIndex()}.
     */
    public int getEndIndex() {
        return info[3];
    }

    /**
     * Same as {@link #getIndex()}.
     */
    public int getSelectedIndex() {
        return getIndex();
    }

    public int getRowIndex() {
        return info[6];
    }

    public int getColumnIndex() {
        return info[7];
    }

    /**
     * @return the number of data fields that the cell's line shows, 0 outside a table
     */
    public int getItemType() {
        return dataCount;
    }

    /**
     * @return on a field button the number of fields on its axis, on an item the number of shown
     *         items of its field, 0 on another row or column cell that is no data field's label (a
     *         grand total label), else {@link #getItemType()}
     */
    public int getItemCount() {
        if (isHeader()) {
            return table.getAxis(info[0]).size();
        }
        int n = 0;
        for (int i = 0; isItem() && i < table.getField(info[1]).getItemCount(); i++) {
            n += table.getField(info[1]).getItem(i).isHidden() ? 0 : 1;
        }
        return isItem() ? n
                : (info[0] == PivotTable.ROW || info[0] == PivotTable.COLUMN) && info[1] != -2 ? 0 : dataCount;
    }

    /**
     * Same as {@link #getItemType()}.
     */
    public int getDataCount() {
        return dataCount;
    }

    /**
     * Same as {@link #getItemType()}.
     */
    public int getDataFieldCount() {
        return dataCount;
    }

    /**
     * Same as {@link #getItemType()}.
     */
    public int getSelectionKind() {
        return dataCount;
    }
}
