/*
 * Plain subclass of the ctrl SelectionCondition brought in by the import; INSTANCE passes false
 * for disabling.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.SelectionCondition;

/**
 * Another name of {@link SelectionCondition}.
 */
public class SelectionTask extends SelectionCondition {

    public static final SelectionTask INSTANCE = new SelectionTask(false);

    protected SelectionTask(boolean disabling) {
        super(disabling);
    }
}
