package com.tf.calc.view.ui;

import com.tf.cvcalc.ctrl.BookOpenCondition;

/**
 * Another name of {@link BookOpenCondition}, whose {@link #update()} tells the actions to ask
 * their rules again.
 */
public class StateUpdater extends BookOpenCondition {
    /**
     * Shared instance; the parent rule gets false as its disabling flag, like most aliases.
     */
    public static final StateUpdater INSTANCE = new StateUpdater(false);

    protected StateUpdater(boolean disabling) {
        super(disabling);
    }
}
