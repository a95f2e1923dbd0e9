/*
 * Exposes PivotTableCondition under another name, with one shared instance whose disabling flag is
 * false.
 */
package com.tf.calc.view.ui;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class BookLoadedControl extends PivotTableCondition {

    public static final BookLoadedControl INSTANCE = new BookLoadedControl(false);

    protected BookLoadedControl(boolean disabling) {
        super(disabling);
    }
}
