package com.tf.calc.view;

import com.tf.calc.view.ui.InputLine;

/**
 * The main window as the function commands see it.
 */
public interface MainBean {

    InputLine getInputLine();

    BookView getBookView();

    /**
     * @return the toolbar of that name, or null
     */
    Object getBean(String name);
}
