package com.tf.cvcalc.doc;

/**
 * The shapes of a sheet, which lie on the sheet where they were put: they do not follow cells that
 * move, so there is nothing to track.
 */
public interface DrawingContainer {

    /**
     * Does nothing and keeps no listener, so stopTracking has nothing to undo.
     */
    default void startTracking(Object listener) {
    }

    default void stopTracking() {
    }
}
