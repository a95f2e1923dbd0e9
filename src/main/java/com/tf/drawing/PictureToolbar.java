package com.tf.drawing;

import com.tf.common.control.FloatableToolBar;

/**
 * The toolbar of the pictures, "Picture", hidden until it is asked for.
 */
public class PictureToolbar extends FloatableToolBar implements DrawingToolbar {

    public PictureToolbar() {
        super("Picture");
        // Hidden at start, and the window shows it when asked.
        setVisible(false);
    }
}
