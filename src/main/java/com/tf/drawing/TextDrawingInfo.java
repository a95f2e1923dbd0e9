package com.tf.drawing;

import javax.swing.ButtonModel;
import javax.swing.JToggleButton;

/**
 * How the text of a shape is laid out: whether it wraps.
 */
public class TextDrawingInfo {

    /**
     * Starts enabled and not selected, as any new toggle model does.
     */
    private final ButtonModel wrapText = new JToggleButton.ToggleButtonModel();

    /**
     * @return the choice of wrapping the text, which may be enabled or selected
     */
    public ButtonModel getWrapText() {
        return wrapText;
    }
}
