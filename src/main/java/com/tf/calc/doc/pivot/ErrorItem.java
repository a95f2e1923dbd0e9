package com.tf.calc.doc.pivot;

/**
 * Another name of {@link CacheItem}, of type 6.
 */
public class ErrorItem extends CacheItem {

    ErrorItem(Object value) {
        super(value, 6);
    }

    public Object getValue() {
        return value;
    }
}
