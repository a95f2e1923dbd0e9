package com.tf.calc.view.event;

import java.awt.image.BufferedImage;

import com.tf.calc.view.CalcMainBean;
import com.tf.calc.view.CalcWindow;
import com.tf.drawing.ImageInserter;

/**
 * Puts the picture chosen in the clip art gallery or among the online pictures on the window's
 * active sheet at the active cell.
 */
public class ClipArtInsertListener {

    private final CalcMainBean window;

    public ClipArtInsertListener(CalcMainBean window) {
        this.window = window;
    }

    public void pictureChosen(BufferedImage image) {
        // The cast needs the bean given to the constructor to be a CalcWindow; any other bean
        // throws ClassCastException here.
        ImageInserter.insert((CalcWindow) window, image);
    }
}
