/*
 * Passes the status bar settings straight through to ViewOptions and keeps no state of its own.
 */
package com.tf.calc.doc;

/**
 * Another name of {@link ViewOptions} for the status bar.
 */
public class CalcOptions {

    public static boolean isStatusBarVisible() {
        return ViewOptions.isStatusBarVisible();
    }

    public static void setStatusBarVisible(boolean visible) {
        ViewOptions.setStatusBarVisible(visible);
    }

    /**
     * The full-screen pair maps onto the InFullScreen methods of ViewOptions, not the plain status
     * bar ones.
     */
    public static boolean isFullScreenStatusBarVisible() {
        return ViewOptions.isStatusBarVisibleInFullScreen();
    }

    public static void setFullScreenStatusBarVisible(boolean visible) {
        ViewOptions.setStatusBarVisibleInFullScreen(visible);
    }
}
