package com.tf.cvcalc.view;

import com.tf.calc.view.BookView;

/**
 * The view mode of a book view: 0 normal, 1 page break preview.
 */
public class ViewSettings {

    private final BookView view;

    public ViewSettings(BookView view) {
        this.view = view;
    }

    public int getMode() {
        return view.getViewMode();
    }

    public void setMode(int mode) {
        // The mode is passed on as given, without checking it is 0 or 1.
        view.setViewMode(mode);
    }
}
