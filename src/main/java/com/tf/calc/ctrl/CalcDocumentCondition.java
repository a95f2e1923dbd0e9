/*
 * Subclasses BookOpenCondition without changing its behaviour and exposes one shared instance
 * whose disabling flag is false.
 */
package com.tf.calc.ctrl;

import com.tf.cvcalc.ctrl.BookOpenCondition;

/**
 * Another name of {@link BookOpenCondition}.
 */
public class CalcDocumentCondition extends BookOpenCondition {

    public static final CalcDocumentCondition INSTANCE = new CalcDocumentCondition(false);

    protected CalcDocumentCondition(boolean disabling) {
        super(disabling);
    }
}
