package com.tf.cvcalc.doc;

import java.util.ArrayList;
import java.util.List;

/**
 * The cells of a sheet as the merge command sees them: it registers its recorder here while it
 * works.
 */
public class CellData {

    /**
     * Listeners stay in the order they were added, and duplicates are allowed. remove drops only
     * the first equal entry.
     */
    private final List<Object> listeners = new ArrayList<Object>();

    public void addListener(Object listener) {
        listeners.add(listener);
    }

    public void removeListener(Object listener) {
        listeners.remove(listener);
    }
}
