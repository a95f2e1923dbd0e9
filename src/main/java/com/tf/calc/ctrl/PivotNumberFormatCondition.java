/*
 * Adds no behaviour to PivotTableCondition and holds one shared INSTANCE whose disabling flag,
 * handed up through the protected constructor, is false.
 */
package com.tf.calc.ctrl;

import com.tf.calc.view.ui.PivotTableCondition;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class PivotNumberFormatCondition extends PivotTableCondition {

    public static final PivotNumberFormatCondition INSTANCE = new PivotNumberFormatCondition(false);

    protected PivotNumberFormatCondition(boolean disabling) {
        super(disabling);
    }
}
