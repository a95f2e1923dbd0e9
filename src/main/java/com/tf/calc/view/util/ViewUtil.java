package com.tf.calc.view.util;

import com.tf.calc.doc.CalcStrings;

/**
 * Asks the questions of string keys over the active window.
 */
public class ViewUtil {

    /**
     * @return the answer of JOptionPane: 0 OK or yes
     */
    public static int showConfirmDialog(String key, int optionType) {
        return com.tf.cvcalc.view.ViewUtil.showConfirmDialog(null, CalcStrings.getString(key), optionType, 3);
    }
}
