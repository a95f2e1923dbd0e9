package com.tf.calc.view;

import com.tf.calc.doc.pivot.PivotTable;

/**
 * What a cell of a pivot table shows: its axis (0 page, 1 column, 2 row, 3 data, -1 outside any
 * table), the field and item, whether it is a field button (1) or a grand total (13), and the
 * data field it belongs to. {@link com.tf.calc.view.pivot.PivotHitTester} fills it.
 */
public class PivotHitInfo {

    private PivotTable table;
    private int[] info = {-1, -1, -1, -1, 0, -1, 0, 0};
    private int dataCount;

    /**
     * Notes what the cell of the table shows.
     */
    public void set(PivotTable table, int[] info) {
        this.table = table;
        this.info = info;
        dataCount = table.getDataFields().size();
    }

    /**
     * @return the pivot table of the cell, or null
     */
    public PivotTable getPivotTable() {
        return table;
    }

    public byte getAreaType() {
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
    public int getAxis() {
        return info[0];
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
        return info[5] + 1;
    }

    /**
     * Same as {@link #getIndex()}.
     */
    public int getPosition() {
        return getIndex();
    }

    /**
     * Same as {@link #getIndex()}.
     */
    public int getItemPosition() {
        return getIndex();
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
     * Same as {@link #getItemType()}.
     */
    public int getItemCount() {
        return dataCount;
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
