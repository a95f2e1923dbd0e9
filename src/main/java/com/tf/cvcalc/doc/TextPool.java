package com.tf.cvcalc.doc;

/**
 * The texts of the cells of a book, each kept once.
 */
public class TextPool {

    /**
     * @return the text as the pool keeps it, for a cell to hold
     */
    public String add(String text) {
        // Interned, so equal texts share one instance. A null text throws.
        return text.intern();
    }
}
