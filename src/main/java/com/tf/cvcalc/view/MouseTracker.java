package com.tf.cvcalc.view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Keeps the last mouse event of the grids of a book view.
 */
public class MouseTracker extends MouseAdapter {

    /**
     * Press, release and drag overwrite this; moves, clicks and exits never do, so it may be older
     * than the pointer.
     */
    private MouseEvent last;

    /**
     * @return the last mouse event, or null before any
     */
    public MouseEvent getLastEvent() {
        return last;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        last = e;
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        last = e;
    }

    @Override
    public void mouseDragged(MouseEvent e) {
        last = e;
    }
}
