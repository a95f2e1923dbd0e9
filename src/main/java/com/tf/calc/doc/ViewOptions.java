/*
 * Reads and writes four show-or-hide flags for the formula bar and status bar, in normal and
 * full-screen modes, as text values under fixed keys in the shared DocumentSettings instance; each
 * public getter and setter goes through the private get and set helpers.
 */
package com.tf.calc.doc;

import com.tf.cvcalc.doc.DocumentSettings;

/**
 * Whether the formula bar and the status bar show, in the normal and in the full-screen mode,
 * kept with the settings.
 */
public class ViewOptions {

    private static boolean get(String key) {
        Object value = DocumentSettings.getInstance().getValue(key);
        // A key never set counts as visible, so a missing value gives true; any stored text other
        // than "true", case ignored, gives false.
        return value == null || Boolean.parseBoolean(value.toString());
    }

    private static void set(String key, boolean visible) {
        // Stored as the text "true" or "false", which get parses back.
        DocumentSettings.getInstance().setValue(key, Boolean.toString(visible));
    }

    public static boolean isFormulaBarVisible() {
        return get("FormulaBarVisible");
    }

    public static void setFormulaBarVisible(boolean visible) {
        set("FormulaBarVisible", visible);
    }

    public static boolean isFormulaBarVisibleInFullScreen() {
        return get("FormulaBarVisibleInFullScreen");
    }

    public static void setFormulaBarVisibleInFullScreen(boolean visible) {
        set("FormulaBarVisibleInFullScreen", visible);
    }

    public static boolean isStatusBarVisible() {
        return get("StatusBarVisible");
    }

    public static void setStatusBarVisible(boolean visible) {
        set("StatusBarVisible", visible);
    }

    public static boolean isStatusBarVisibleInFullScreen() {
        return get("StatusBarVisibleInFullScreen");
    }

    public static void setStatusBarVisibleInFullScreen(boolean visible) {
        set("StatusBarVisibleInFullScreen", visible);
    }
}
