package com.tf.cvcalc.ctrl;

/**
 * What lets go of what it holds, such as a dialog, when the program no longer needs it.
 */
public interface Disposable {

    /**
     * Called once the program no longer needs what the object holds.
     */
    void dispose();
}
