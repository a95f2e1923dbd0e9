package com.tf.calc.view.ui;

/**
 * The status bar as the status functions see it: which figure of the selected cells it shows,
 * 0 none, 1 average, 2 count, 3 count of numbers, 4 maximum, 5 minimum, 6 sum.
 */
public interface StatusBar extends StatusBarPanel {

    /**
     * Takes the codes 0 to 6 above. An implementer must also provide setDisplayMode from
     * StatusBarPanel.
     */
    void setSummaryType(int type);

    /**
     * Same as {@link #setSummaryType(int)}.
     */
    default void setDisplayFunction(int type) {
        // Both aliases go through here, so an implementer overrides setSummaryType only.
        setSummaryType(type);
    }

    /**
     * Same as {@link #setSummaryType(int)}.
     */
    default void setFunctionType(int type) {
        setSummaryType(type);
    }
}
