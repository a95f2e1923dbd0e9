package com.tf.calc.view.ui;

/**
 * Another name of {@link StatusBar}.
 */
public interface StatusBarPanel {

    /**
     * Same as {@link StatusBar#setSummaryType(int)}.
     */
    void setDisplayMode(int type);
}
