package com.tf.cvcalc.view.edit;

/**
 * Another name of {@link EditContext}.
 */
public class EditInfo extends EditContext {

    public EditInfo(int mode, int type) {
        // Adds nothing: mode and type go to EditContext as given.
        super(mode, type);
    }
}
