package com.tf.cvcalc.view.edit;

/**
 * Text that another program put on the system clipboard.
 */
public class ExternalPasteState extends ClipboardState {

    private final String text;

    public ExternalPasteState(String text) {
        // Passes null to ClipboardState; this state carries only the text.
        super(null);
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
