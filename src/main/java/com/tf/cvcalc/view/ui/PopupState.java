/*
 * Reuses BookOpenCondition's check unchanged; its one shared instance is constructed with the
 * disabling flag false.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.BookOpenCondition;

/**
 * Another name of {@link BookOpenCondition}.
 */
public class PopupState extends BookOpenCondition {

    public static final PopupState INSTANCE = new PopupState(false);

    protected PopupState(boolean disabling) {
        super(disabling);
    }
}
