package com.tf.cvcalc.view.edit;

/**
 * Cells on the clipboard.
 */
public interface CellClipboardContent extends ClipboardContent {

    /**
     * @return the cells copied or cut
     */
    Object getData();
}
