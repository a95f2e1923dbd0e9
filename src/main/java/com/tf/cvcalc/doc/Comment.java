package com.tf.cvcalc.doc;

/**
 * Another name of {@link Note}, with whether its box is shown.
 */
public interface Comment extends Note {

    /**
     * True when the box stays on screen, not only while its cell is pointed at or edited.
     */
    boolean isVisible();
}
