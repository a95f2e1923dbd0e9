package com.tf.cvcalc.doc;

/**
 * Whether the pivot field list of a book is closed.
 */
public class PivotFieldListState {

    /**
     * A new state starts closed.
     */
    private boolean closed = true;

    public boolean isClosed() {
        return closed;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    /**
     * Same as {@link #setClosed(boolean)}.
     */
    public void setHidden(boolean hidden) {
        // Hidden and closed are one flag: true closes the list.
        setClosed(hidden);
    }
}
