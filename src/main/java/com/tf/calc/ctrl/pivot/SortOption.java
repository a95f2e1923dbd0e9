package com.tf.calc.ctrl.pivot;

/**
 * Another name of {@link PivotParameters}.
 */
public class SortOption extends PivotParameters {

    /**
     * Same as {@link #put(Object, Object)}.
     */
    public void set(String key, Object value) {
        // Accepts only a String key, while put accepts any Object.
        put(key, value);
    }
}
