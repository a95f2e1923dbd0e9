package com.tf.common.dlg;

import java.awt.Component;

import javax.swing.JOptionPane;

import com.tf.calc.doc.CalcStrings;
import com.tf.cvcalc.view.ViewUtil;

/**
 * Tells what of a book the file type cannot keep, and asks whether to save all the same.
 */
public class UnsupportedFeatureDialog {

    /**
     * @return 0 to save all the same, 1 to cancel
     */
    public static int showDialog(Object view, String[] messages) {
        // Puts one message per line under the heading; an empty array leaves only the heading.
        String text = CalcStrings.getString("ID_MSG_UNSUPPORTED_FEATURES") + "\n" + String.join("\n", messages);
        // view must be a Component or null.
        int answer = JOptionPane.showConfirmDialog((Component) view, text, ViewUtil.TITLE,
                JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE);
        // Closing the box without choosing counts as cancel (1), the same as the Cancel button.
        return answer == JOptionPane.OK_OPTION ? 0 : 1;
    }
}
