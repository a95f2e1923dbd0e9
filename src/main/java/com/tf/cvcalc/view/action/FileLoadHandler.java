package com.tf.cvcalc.view.action;

import com.tf.cvcalc.doc.filter.Filter;
import com.tf.cvcalc.view.DocumentWindow;

/**
 * What finishes the opening of a file once its filter has read it: it is told on the event thread.
 */
public abstract class FileLoadHandler {

    /**
     * Neither the action nor the window is kept here; a subclass must hold them itself if it needs
     * them.
     */
    protected FileLoadHandler(AbstractOpenAction action, DocumentWindow window) {
    }

    /**
     * Shows what the filter read.
     */
    public abstract void onFilterLoaded(Filter filter);
}
