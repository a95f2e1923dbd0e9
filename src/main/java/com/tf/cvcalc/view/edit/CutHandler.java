package com.tf.cvcalc.view.edit;

import com.tf.cvcalc.view.MainFrame;

/**
 * Cuts the selection of a window.
 */
public interface CutHandler {

    /**
     * The frame is the window whose selection is cut.
     */
    boolean cutShape(MainFrame frame);
}
