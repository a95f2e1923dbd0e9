package com.tf.cvcalc.view.edit;

/**
 * A mode that carries cells copied from its context to the next selection; its state is the mode
 * of the context: 0 copy, 1 cut, 2 format painter for one range, 3 for several.
 */
public abstract class CopyMode extends EditMode {

    private final CutPasteState source;

    protected CopyMode(EditContext context) {
        // The state is the context's mode. The cells and text are read now, at the start of the
        // mode.
        super(context.getMode());
        source = new CutPasteState(context);
    }

    /**
     * @return the cells copied when the mode began
     */
    public CutPasteState getSource() {
        return source;
    }
}
