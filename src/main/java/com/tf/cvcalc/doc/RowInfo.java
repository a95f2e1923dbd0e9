package com.tf.cvcalc.doc;

/**
 * A row of a sheet, which a command may lock while it moves cells.
 */
public class RowInfo {

    private boolean locked;

    /** @return this row, which holds its attributes */
    public RowInfo getAttributes() {
        // This row itself is returned, so changes made through it change this row.
        return this;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
