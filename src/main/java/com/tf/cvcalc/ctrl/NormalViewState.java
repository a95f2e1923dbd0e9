/*
 * Gives the rule of NormalViewCondition another name in this package.
 */
package com.tf.cvcalc.ctrl;

import com.tf.cvcalc.view.ui.NormalViewCondition;

/**
 * Another name of {@link NormalViewCondition}.
 */
public class NormalViewState extends NormalViewCondition {

    /**
     * The shared instance passes false as the disabling flag to its superclass.
     */
    public static final NormalViewState INSTANCE = new NormalViewState(false);

    protected NormalViewState(boolean disabling) {
        super(disabling);
    }
}
