package com.tf.cvcalc.view;

/**
 * Another name of {@link ViewUtil}.
 */
public class ViewHelper {

    public static void showMessage(Object window, String message, int messageType) {
        ViewUtil.showMessage(window, message, messageType);
    }

    public static int showConfirmDialog(Object window, String message, int optionType, int messageType) {
        return ViewUtil.showConfirmDialog(window, message, optionType, messageType);
    }

    /**
     * @return whether a book of that path must be saved under a new name: a backup file
     */
    public static boolean isSaveAsRequired(String path) {
        // Only the ".bak" ending counts, in any letter case.
        return ViewUtil.isBackupFile(path);
    }

    /**
     * Hides the columns of the range on the sheet, or shows them with the widths they had.
     */
    public static void setRangeHidden(com.tf.calc.doc.CalcSheet sheet, com.tf.cvcalc.doc.CVRange range,
            boolean hidden) {
        // Only the range's columns change; its rows are not looked at.
        sheet.getColumnModel().setHidden(range.getFirstColumn(), range.getLastColumn(), hidden);
    }
}
