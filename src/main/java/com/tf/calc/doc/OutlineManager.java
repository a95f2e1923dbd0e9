package com.tf.calc.doc;

/**
 * Another name of {@link Outline}.
 */
public interface OutlineManager {

    /**
     * Outline returns whether any group existed before it cleared them all.
     */
    boolean clearOutline();
}
