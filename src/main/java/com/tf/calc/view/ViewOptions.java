package com.tf.calc.view;

/**
 * How a window shows its book.
 */
public class ViewOptions {

    /** Cells show their values. */
    public static final int DISPLAY_VALUES = 0;

    /** Cells show their formulas. */
    public static final int DISPLAY_FORMULAS = 2;

    private int displayMode = DISPLAY_VALUES;

    public int getDisplayMode() {
        return displayMode;
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }
}
