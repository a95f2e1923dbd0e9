package com.tf.cvcalc.doc;

/**
 * A row of a sheet, which a command may lock while it moves cells.
 */
public class RowInfo {

    private final int row;
    private boolean locked;

    public RowInfo(int row) {
        this.row = row;
    }

    public int getRow() {
        return row;
    }

    /**
     * @return this row, which holds its attributes
     */
    public RowInfo getAttributes() {
        return this;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
