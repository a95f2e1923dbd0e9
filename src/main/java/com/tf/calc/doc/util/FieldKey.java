package com.tf.calc.doc.util;

/**
 * A key of a sort of rows: the column, counted from the range's first, and its caption.
 */
public class FieldKey {

    private final int field;
    private final String name;

    public FieldKey(int field, String name) {
        // Both values are kept as given; nothing checks field against a range.
        this.field = field;
        this.name = name;
    }

    public int getField() {
        return field;
    }

    public String getName() {
        return name;
    }
}
