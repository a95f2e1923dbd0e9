package com.tf.cvcalc.view;

import java.beans.PropertyChangeEvent;

import com.tf.calc.view.BookView;
import com.tf.cvcalc.doc.CalcApplication;

/**
 * Another name of {@link BookWindow}, as the save actions see it.
 */
public interface CVWindow {

    /**
     * The imported com.tf.calc.view.BookView, not this package's BookView, which extends
     * CalcBookView.
     */
    BookView getBookView();

    CalcApplication getApplication();

    /**
     * Tells the listeners of the window of a change, such as "beforeSave".
     */
    void propertyChange(PropertyChangeEvent event);

    /**
     * @return the desktop of the window
     */
    Object getMainBean();
}
