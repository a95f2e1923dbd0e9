package com.tf.cvcalc.view.edit;

/**
 * Another name of {@link CutPasteState}, for what a copy puts on the clipboard.
 */
public class CopyData extends CutPasteState {

    public CopyData(EditContext context) {
        // Adds nothing; the cells are read exactly as CutPasteState reads them.
        super(context);
    }
}
