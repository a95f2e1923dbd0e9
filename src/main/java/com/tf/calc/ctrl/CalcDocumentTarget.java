/*
 * Adds no overrides to BookOpenCondition; its shared INSTANCE is built by passing false as the
 * disabling flag.
 */
package com.tf.calc.ctrl;

import com.tf.cvcalc.ctrl.BookOpenCondition;

/**
 * Another name of {@link BookOpenCondition}.
 */
public class CalcDocumentTarget extends BookOpenCondition {
    public static final CalcDocumentTarget INSTANCE = new CalcDocumentTarget(false);

    protected CalcDocumentTarget(boolean disabling) {
        super(disabling);
    }
}
