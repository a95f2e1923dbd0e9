/*
 * Keeps DocumentEditableCondition's check unchanged; INSTANCE passes false, and the protected
 * constructor lets subclasses supply their own flag.
 */
package com.tf.calc.view.ui;

import com.tf.cvcalc.ctrl.DocumentEditableCondition;

/**
 * Another name of {@link DocumentEditableCondition}.
 */
public class ImportCondition extends DocumentEditableCondition {

    public static final ImportCondition INSTANCE = new ImportCondition(false);

    protected ImportCondition(boolean disabling) {
        super(disabling);
    }
}
