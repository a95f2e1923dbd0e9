/*
 * Plain subclass of BookOpenCondition; the only addition is a shared INSTANCE built with disabling
 * flag false.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.BookOpenCondition;

/**
 * Another name of {@link BookOpenCondition}.
 */
public class SheetSelectionState extends BookOpenCondition {

    public static final SheetSelectionState INSTANCE = new SheetSelectionState(false);

    protected SheetSelectionState(boolean disabling) {
        super(disabling);
    }
}
