package com.tf.cvcalc.view.edit;

/**
 * Told by {@link com.tf.cvcalc.view.ui.EditNotifier} when the state of the program changed: the
 * active window, the selection, the cell being edited, the book or a dialog.
 */
public interface EditListener {

    /**
     * The state of the program changed.
     */
    void editStateChanged();
}
