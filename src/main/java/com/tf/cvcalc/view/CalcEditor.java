package com.tf.cvcalc.view;

import java.util.concurrent.ExecutorService;

/**
 * A window of a document that runs tasks of its own.
 */
public interface CalcEditor extends DocumentView {

    /**
     * @return the thread that runs the tasks of the window, one after another
     */
    ExecutorService getThreadPool();

    /**
     * @return the desktop of the window, which opens its dialogs
     */
    Object getMainBean();
}
