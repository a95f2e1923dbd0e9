package com.tf.calc.view;

import com.tf.calc.view.action.ActionContext;

/**
 * The field of a pivot table whose drop-down is open: its index and axis, and the values the
 * drop-down's actions work on ("source (pivottable or autofilter)", "bookview").
 */
public class PopupContext extends ActionContext implements PopupDescriptor {

    private final int field;
    /**
     * The axis byte is returned as given by getFieldType, getArea, getField, getDropdownType and
     * getSortType. It is never checked against 1 or 2.
     */
    private final byte axis;

    public PopupContext(int field, byte axis) {
        this.field = field;
        this.axis = axis;
    }

    public int getFieldIndex() {
        return field;
    }

    /**
     * @return the axis of the field (1 column, 2 row)
     */
    public byte getFieldType() {
        return axis;
    }

    /**
     * Same as {@link #getFieldType()}.
     */
    public byte getArea() {
        return axis;
    }

    /**
     * Same as {@link #getFieldType()}.
     */
    public byte getField() {
        return axis;
    }

    /**
     * Same as {@link #getFieldType()}.
     */
    public byte getDropdownType() {
        return axis;
    }

    /**
     * Same as {@link #getFieldType()}.
     */
    public byte getSortType() {
        return axis;
    }

    /**
     * Same as {@link #getFieldIndex()}.
     */
    public int getValueIndex() {
        // The value index is the field index given to the constructor.
        return field;
    }

    /**
     * Same as {@link #getProperty(String)}.
     */
    public Object getAttribute(String key) {
        return getProperty(key);
    }
}
