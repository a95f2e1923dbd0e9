package com.tf.cvcalc.view;

import com.tf.common.util.PathUtil;

/**
 * Another name of {@link ViewUtil}.
 */
public class ViewUtils {

    /**
     * Same as {@link com.tf.calc.view.util.CalcViewUtils#showMessage(String, int)}.
     */
    public static void showMessage(String message, int messageType) {
        com.tf.calc.view.util.CalcViewUtils.showMessage(message, messageType);
    }

    /**
     * Asks the question of the string key over the active window.
     *
     * @return the JOptionPane answer, such as 0 for yes
     */
    public static int showConfirmDialog(String key, int optionType, int messageType) {
        // No TITLE is passed here, unlike ViewUtil.showConfirmDialog, and the message is the
        // string of the key.
        return javax.swing.JOptionPane.showConfirmDialog(com.tf.cvcalc.view.WindowManager.getActiveWindow(),
                com.tf.calc.doc.CalcStrings.getString(key), null, optionType, messageType);
    }

    public static void showMessage(Object window, String message, int messageType) {
        ViewUtil.showMessage(window, message, messageType);
    }

    /**
     * Same as {@link ViewHelper#setRangeHidden}.
     */
    public static void updateRangeView(com.tf.calc.doc.CalcSheet sheet, com.tf.cvcalc.doc.CVRange range,
            boolean hidden) {
        ViewHelper.setRangeHidden(sheet, range, hidden);
    }

    /**
     * Same as {@link #updateRangeView(com.tf.calc.doc.CalcSheet, com.tf.cvcalc.doc.CVRange, boolean)}.
     */
    public static void updateRangeSize(com.tf.calc.doc.Sheet sheet, com.tf.cvcalc.doc.CellRange range,
            boolean hidden) {
        updateRangeView(sheet, range, hidden);
    }

    /**
     * Hides the rows of the range on the sheet, or shows them with the heights they had.
     */
    public static void setRowsHidden(com.tf.calc.doc.Sheet sheet, com.tf.cvcalc.doc.CellRange range,
            boolean hidden) {
        // Only the range's rows change; its columns are not looked at.
        sheet.getRowDimension().setHidden(range.getFirstRow(), range.getLastRow(), hidden);
    }

    public static boolean isRemotePath(String path) {
        return PathUtil.isRemotePath(path);
    }

    /**
     * Same as {@link ViewLocator#findMainView(Object)}.
     */
    public static com.tf.calc.view.CalcWindow getWindow(Object component) {
        return ViewLocator.findMainView(component);
    }

    /**
     * Lays the sheet tabs of the view anew.
     */
    public static void updateSheetTabs(DocumentView view) {
        // Only the sheet tab control is refreshed, not the sheets.
        view.getBookView().getSheetTabControl().refresh();
    }

    public static String normalize(String address) {
        return ViewUtil.normalize(address);
    }

    public static boolean isMailAddress(String address) {
        return ViewUtil.isMailAddress(address);
    }

    public static boolean isFileAddress(String address) {
        return ViewUtil.isFileAddress(address);
    }

    public static java.awt.Component findComponent(java.awt.Container container, String name) {
        return ViewUtil.findComponent(container, name);
    }

    /**
     * Same as {@link #findComponent(java.awt.Container, String)}.
     */
    public static java.awt.Component getComponent(java.awt.Container container, String name) {
        return findComponent(container, name);
    }

    /**
     * Shows the window anew.
     */
    public static void refreshWindow(com.tf.calc.view.CalcWindow window) {
        // Repaints without laying out again, unlike ViewUtil.updateWindow.
        window.repaint();
    }
}
