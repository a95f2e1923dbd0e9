package com.tf.calc.ctrl;

/**
 * A step that a pivot edit runs to take its change back.
 */
public interface Command {

    /**
     * It takes and returns nothing, so any state the step needs lives in the implementing object.
     */
    void execute();
}
