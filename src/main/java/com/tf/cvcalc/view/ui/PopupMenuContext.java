/*
 * Inherits BookOpenCondition's check unchanged and exposes one shared instance, constructed with
 * the disabling flag false.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.BookOpenCondition;

/**
 * Another name of {@link BookOpenCondition}.
 */
public class PopupMenuContext extends BookOpenCondition {

    public static final PopupMenuContext INSTANCE = new PopupMenuContext(false);

    protected PopupMenuContext(boolean disabling) {
        super(disabling);
    }
}
