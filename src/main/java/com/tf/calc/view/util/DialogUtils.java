package com.tf.calc.view.util;

/**
 * Another name of {@link MessageUtil}.
 */
public class DialogUtils {

    public static void showMessage(String key, int messageType) {
        MessageUtil.showMessage(key, messageType);
    }

    /**
     * Asks the question of the key with OK and Cancel.
     *
     * @return 0 for OK, 2 for Cancel, 1 when the question was closed
     */
    public static int showConfirm(String key, int messageType) {
        // The question is parented to the active window and titled with ViewUtil.TITLE.
        int answer = javax.swing.JOptionPane.showConfirmDialog(com.tf.cvcalc.view.WindowManager.getActiveWindow(),
                com.tf.calc.doc.CalcStrings.getString(key), com.tf.cvcalc.view.ViewUtil.TITLE,
                javax.swing.JOptionPane.OK_CANCEL_OPTION, messageType);
        // JOptionPane reports a closed question as -1. Mapping it to 1 means callers never see a
        // negative answer. 1 is also the value of JOptionPane.NO_OPTION.
        return answer == javax.swing.JOptionPane.CLOSED_OPTION ? 1 : answer;
    }

    /**
     * Shows the sheet again after the ranges of the view changed.
     */
    public static void refreshRanges(com.tf.calc.view.SheetView view, com.tf.calc.doc.Sheet sheet,
            com.tf.cvcalc.doc.CellRange[] ranges) {
        // The whole view is repainted, not only the ranges.
        view.repaint();
    }

    /**
     * Warns over the grid that the active cell is locked on a protected sheet.
     */
    public static void showProtectedCellWarning(java.awt.Component grid) {
        // The book comes from the active window, not from the grid.
        MessageUtil.showProtectedMessage(com.tf.cvcalc.view.WindowManager.getActiveWindow().getBook());
    }
}
