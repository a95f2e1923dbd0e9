/*
 * Adds to EditingCondition only a shared instance, built with the disabling flag true, and a
 * constructor that forwards the flag.
 */
package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link com.tf.cvcalc.ctrl.EditingCondition}.
 */
public class AuditingController extends com.tf.cvcalc.ctrl.EditingCondition {

    public static final AuditingController INSTANCE = new AuditingController(true);

    protected AuditingController(boolean disabling) {
        super(disabling);
    }
}
