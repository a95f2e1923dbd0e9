package com.tf.common.api;

/**
 * A window that a holding program gives the spreadsheet as its application.
 */
public interface IApplication {

    /**
     * @return whether the window opens files itself, rather than the application manager
     */
    boolean canOpen();
}
