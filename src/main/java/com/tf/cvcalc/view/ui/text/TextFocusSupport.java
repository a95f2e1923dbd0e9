package com.tf.cvcalc.view.ui.text;

import java.awt.Color;

import javax.swing.JComponent;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.StyleConstants;

/**
 * Another name of {@link FocusTracker}, with the colour of text attributes.
 */
public class TextFocusSupport {

    public static JComponent getFocusedComponent() {
        return FocusTracker.getFocusOwner();
    }

    /**
     * The colour is stored as a Swing style attribute, not as a palette index as in TextStyle.
     */
    public static void setForeground(MutableAttributeSet attributes, Color color) {
        StyleConstants.setForeground(attributes, color);
    }
}
