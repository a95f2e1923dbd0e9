package com.tf.cvcalc.view;

import com.tf.common.util.PathUtil;

/**
 * Another name of {@link ViewUtil}.
 */
public class ViewUtils {

    public static void showMessage(String message, int messageType) {
        ViewUtil.showMessage(message, messageType);
    }

    public static void showMessage(Object window, String message, int messageType) {
        ViewUtil.showMessage(window, message, messageType);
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

    /**
     * @return the component of that name in the container, or null
     */
    public static java.awt.Component findComponent(java.awt.Container container, String name) {
        for (java.awt.Component c : container.getComponents()) {
            if (name.equals(c.getName())) {
                return c;
            }
        }
        return null;
    }

    /**
     * Shows the window anew.
     */
    public static void refreshWindow(com.tf.calc.view.CalcWindow window) {
        window.repaint();
    }
}
