/*
 * Adds nothing to PivotTableCondition and keeps a shared INSTANCE whose disabling flag, handed up
 * through the protected constructor, is false.
 */
package com.tf.calc.ctrl;

import com.tf.calc.view.ui.PivotTableCondition;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class PivotFieldCondition extends PivotTableCondition {

    public static final PivotFieldCondition INSTANCE = new PivotFieldCondition(false);

    protected PivotFieldCondition(boolean disabling) {
        super(disabling);
    }
}
