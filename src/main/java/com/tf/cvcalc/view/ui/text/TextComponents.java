/*
 * Static shortcuts to FocusTracker's focus owner and to CellStyleConstants for the font size.
 */
package com.tf.cvcalc.view.ui.text;

import javax.swing.JComponent;

/**
 * Another name of {@link FocusTracker}.
 */
public class TextComponents {

    public static JComponent getFocusedComponent() {
        return FocusTracker.getFocusOwner();
    }

    /**
     * Takes the size as a short, unlike TextAttributeUtil.setFontSize, which takes an int.
     */
    public static void setFontSize(javax.swing.text.MutableAttributeSet attributes, short size) {
        CellStyleConstants.setFontSize(attributes, size);
    }
}
