package com.tf.calc.view;

/**
 * The axis, field and item of a cell of a pivot table, as a pivot table tells them.
 */
public class PivotFieldInfo {

    private byte axis = -1;
    private int fieldIndex = -1;
    private int itemIndex = -1;
    private boolean multipleFields;

    public byte getAxis() {
        return axis;
    }

    public int getFieldIndex() {
        return fieldIndex;
    }

    public int getItemIndex() {
        return itemIndex;
    }

    public boolean hasMultipleFields() {
        return multipleFields;
    }

    public void set(byte axis, int fieldIndex, int itemIndex, boolean multipleFields) {
        this.axis = axis;
        this.fieldIndex = fieldIndex;
        this.itemIndex = itemIndex;
        this.multipleFields = multipleFields;
    }
}
