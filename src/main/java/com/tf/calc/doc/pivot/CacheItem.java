package com.tf.calc.doc.pivot;

/**
 * An item of a pivot cache field; its type is 3 for a number, 4 a text, 5 a boolean, 6 an
 * error, 7 a date and 8 a blank.
 */
public class CacheItem {

    final Object value;
    private final byte type;

    CacheItem(Object value, int type) {
        this.value = value;
        this.type = (byte) type;
    }

    static CacheItem of(Object value) {
        // Numbers give type 3, booleans 5, null 8 and anything else 4, so this never makes a date
        // (7) or error (6) item.
        return value instanceof Number ? new NumericItem(value) : value instanceof Boolean ? new BooleanItem(value)
                : new CacheItem(value, value == null ? 8 : 4);
    }

    public byte getType() {
        return type;
    }

    public String getText() {
        // A blank gives an empty text, never "null".
        return value == null ? "" : String.valueOf(value);
    }
}
