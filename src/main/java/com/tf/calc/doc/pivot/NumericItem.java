package com.tf.calc.doc.pivot;

/**
 * Another name of {@link CacheItem}, of type 3.
 */
public class NumericItem extends CacheItem {

    NumericItem(Object value) {
        super(value, 3);
    }

    public double getValue() {
        return ((Number) value).doubleValue();
    }
}
