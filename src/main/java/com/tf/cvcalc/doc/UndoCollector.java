package com.tf.cvcalc.doc;

/**
 * What collects the changes of a sheet into an undo step: the step that the book view begins,
 * so there is nothing to begin or end here.
 */
public interface UndoCollector {

    /**
     * Both methods do nothing unless an implementation overrides them.
     */
    default void begin(Object listener) {
    }

    default void end() {
    }
}
