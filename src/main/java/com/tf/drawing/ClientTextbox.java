package com.tf.drawing;

/**
 * The text that a shape holds.
 */
public interface ClientTextbox {

    /**
     * The plain characters, which TextStyle keeps when it replaces the runs.
     */
    String getText();
}
