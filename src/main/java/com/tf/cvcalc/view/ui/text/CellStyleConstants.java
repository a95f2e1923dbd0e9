package com.tf.cvcalc.view.ui.text;

import javax.swing.text.AttributeSet;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.StyleConstants;

/**
 * The character attributes of the text of cells, kept as {@link StyleConstants} keep them.
 */
public class CellStyleConstants {

    public static boolean isStrikeThrough(AttributeSet attributes) {
        return StyleConstants.isStrikeThrough(attributes);
    }

    public static void setStrikeThrough(MutableAttributeSet attributes, boolean strike) {
        StyleConstants.setStrikeThrough(attributes, strike);
    }

    /**
     * @param underline 0 for none, another kind for underlined
     */
    public static void setUnderline(MutableAttributeSet attributes, byte underline) {
        StyleConstants.setUnderline(attributes, underline != 0);
    }

    /**
     * Same as {@link TextEditors#getActiveEditor()}.
     */
    public static javax.swing.JComponent getActiveEditor() {
        return TextEditors.getActiveEditor();
    }
}
