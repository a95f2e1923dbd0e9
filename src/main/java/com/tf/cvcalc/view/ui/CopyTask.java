/*
 * Despite its name, simply a SelectionCondition alias.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.SelectionCondition;

/**
 * Another name of {@link SelectionCondition}.
 */
public class CopyTask extends SelectionCondition {

    /**
     * The shared instance, created with disabling false.
     */
    public static final CopyTask INSTANCE = new CopyTask(false);

    protected CopyTask(boolean disabling) {
        super(disabling);
    }
}
