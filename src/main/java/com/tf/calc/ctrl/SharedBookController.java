/*
 * Subclasses DocumentEditableCondition without overrides; its shared INSTANCE passes false for
 * disabling, and the protected constructor leaves room for subclasses.
 */
package com.tf.calc.ctrl;

import com.tf.cvcalc.ctrl.DocumentEditableCondition;

/**
 * Another name of {@link DocumentEditableCondition}.
 */
public class SharedBookController extends DocumentEditableCondition {

    public static final SharedBookController INSTANCE = new SharedBookController(false);

    protected SharedBookController(boolean disabling) {
        super(disabling);
    }
}
