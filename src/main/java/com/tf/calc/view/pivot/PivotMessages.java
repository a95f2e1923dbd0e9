package com.tf.calc.view.pivot;

import javax.swing.JOptionPane;

import com.tf.calc.view.util.MessageUtil;

/**
 * The messages of the commands on pivot tables.
 */
public class PivotMessages {

    public static void showCannotSortMessage() {
        MessageUtil.showMessage("ID_MSG_PIVOT_CANNOT_SORT", JOptionPane.WARNING_MESSAGE);
    }

    public static void showNoFieldMessage() {
        MessageUtil.showMessage("ID_MSG_PIVOT_NO_FIELD", JOptionPane.WARNING_MESSAGE);
    }

    public static void showGroupingError() {
        MessageUtil.showMessage("ID_MSG_PIVOT_GROUPING_ERROR", JOptionPane.WARNING_MESSAGE);
    }
}
