package com.tf.calc.doc.pivot;

/**
 * Another name of {@link CacheItem}, of type 5.
 */
public class BooleanItem extends CacheItem {

    BooleanItem(Object value) {
        super(value, 5);
    }

    public boolean getValue() {
        // The cast needs a Boolean value, which CacheItem.of always gives this type.
        return (Boolean) value;
    }
}
