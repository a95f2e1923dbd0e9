package com.tf.cvcalc.view;

/**
 * A window of the program as the open action sees it.
 */
public interface WorkbookWindow extends MainView, DocumentWindow {
}
