/*
 * Static shortcuts with no state: the focus owner comes from FocusTracker, and the font size is
 * read and written through CellStyleConstants.
 */
package com.tf.cvcalc.view.ui.text;

import javax.swing.JComponent;
import javax.swing.text.AttributeSet;
import javax.swing.text.MutableAttributeSet;

/**
 * Another name of {@link CellStyleConstants} and {@link FocusTracker}.
 */
public class TextAttributeUtil {

    /**
     * Null when no shape-text editor has the focus and no window is active.
     */
    public static JComponent getFocusedComponent() {
        return FocusTracker.getFocusOwner();
    }

    public static int getFontSize(AttributeSet attributes) {
        return CellStyleConstants.getFontSize(attributes);
    }

    public static void setFontSize(MutableAttributeSet attributes, int size) {
        CellStyleConstants.setFontSize(attributes, size);
    }
}
