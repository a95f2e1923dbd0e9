package com.tf.calc.doc.pivot;

/**
 * Another name of {@link CacheItem}, of type 7.
 */
public class DateItem extends CacheItem {

    DateItem(Object value) {
        super(value, 7);
    }

    public double getValue() {
        return ((Number) value).doubleValue();
    }
}
