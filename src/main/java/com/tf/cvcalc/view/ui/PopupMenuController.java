/*
 * Applies BookOpenCondition's check as it stands through its own shared instance, constructed with
 * the disabling flag false.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.BookOpenCondition;

/**
 * Another name of {@link BookOpenCondition}.
 */
public class PopupMenuController extends BookOpenCondition {

    public static final PopupMenuController INSTANCE = new PopupMenuController(false);

    protected PopupMenuController(boolean disabling) {
        super(disabling);
    }
}
