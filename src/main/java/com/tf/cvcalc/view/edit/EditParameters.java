/*
 * Adds to EditContext only a constructor that takes the mode and sets the type to zero.
 */
package com.tf.cvcalc.view.edit;

/**
 * Another name of {@link EditContext}.
 */
public class EditParameters extends EditContext {

    public EditParameters(int mode, int type) {
        super(mode, type);
    }

    public EditParameters(int mode) {
        super(mode, 0);
    }
}
