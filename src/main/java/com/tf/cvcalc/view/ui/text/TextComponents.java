package com.tf.cvcalc.view.ui.text;

import javax.swing.JComponent;

/**
 * Another name of {@link TextEditors}.
 */
public class TextComponents {

    public static JComponent getFocusedComponent() {
        return TextEditors.getActiveEditor();
    }

    public static void setFontSize(javax.swing.text.MutableAttributeSet attributes, short size) {
        CellStyleConstants.setFontSize(attributes, size);
    }
}
