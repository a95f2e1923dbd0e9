package com.tf.cvcalc.view.edit;

/**
 * What the clipboard holds: cells copied or cut in the program, or text from another program.
 */
public abstract class ClipboardState implements ClipboardContent {

    private final EditContext context;

    protected ClipboardState(EditContext context) {
        // context is null for text from another program.
        this.context = context;
    }

    /**
     * @return the values of the copy or cut, or null for text from another program
     */
    public EditContext getContext() {
        return context;
    }

    /**
     * @return 0 copy, 1 cut, -1 text from another program
     */
    public int getMode() {
        // With no context, the mode is -1, meaning text from another program.
        return context != null ? context.getMode() : -1;
    }

    /**
     * @return the text of the clipboard: rows of cells separated by tabs
     */
    public abstract String getText();
}
