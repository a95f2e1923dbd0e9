/*
 * Extends the ctrl class of the same simple name unchanged; the qualified superclass name is
 * needed because the simple name here means this class.
 */
package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link com.tf.cvcalc.ctrl.SelectionCondition}.
 */
public class SelectionCondition extends com.tf.cvcalc.ctrl.SelectionCondition {

    public static final SelectionCondition INSTANCE = new SelectionCondition(false);

    protected SelectionCondition(boolean disabling) {
        super(disabling);
    }
}
