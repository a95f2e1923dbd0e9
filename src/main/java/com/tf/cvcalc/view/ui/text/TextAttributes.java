/*
 * Static shortcuts that hand the font family to CellStyleConstants and ask FocusTracker for the
 * focus owner.
 */
package com.tf.cvcalc.view.ui.text;

import javax.swing.JComponent;
import javax.swing.text.MutableAttributeSet;

/**
 * Another name of {@link CellStyleConstants}.
 */
public class TextAttributes {

    public static void setFontFamily(MutableAttributeSet attributes, String family) {
        CellStyleConstants.setFontFamily(attributes, family);
    }

    /**
     * A focused shape-text editor wins over the active window's book view.
     */
    public static JComponent getFocusedComponent() {
        return FocusTracker.getFocusOwner();
    }
}
