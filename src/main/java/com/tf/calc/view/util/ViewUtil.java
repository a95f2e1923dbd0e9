package com.tf.calc.view.util;

import javax.swing.JOptionPane;

import com.tf.calc.doc.CalcStrings;

/**
 * Asks the questions of string keys over the active window.
 */
public class ViewUtil {

    /**
     * @return the answer of JOptionPane: 0 OK or yes
     */
    public static int showConfirmDialog(String key, int optionType) {
        // The full name is needed because this class has the same simple name. A null parent
        // leaves the choice of window to that ViewUtil.
        return com.tf.cvcalc.view.ViewUtil.showConfirmDialog(null, CalcStrings.getString(key), optionType, JOptionPane.QUESTION_MESSAGE);
    }

    /**
     * Same as {@link ShapeTextUtil#getTextStyle(com.tf.drawing.ShapeSelection, Object)}.
     */
    public static com.tf.cvcalc.view.ui.text.TextStyleSelection getShapeTextEditor(
            com.tf.drawing.ShapeSelection shapes, Object view) {
        return ShapeTextUtil.getTextStyle(shapes, view);
    }
}
