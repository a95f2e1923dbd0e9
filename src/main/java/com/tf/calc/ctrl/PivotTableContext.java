/*
 * Adds nothing to the view's PivotTableCondition and exposes a shared INSTANCE built with the
 * disabling flag set to false.
 */
package com.tf.calc.ctrl;

import com.tf.calc.view.ui.PivotTableCondition;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class PivotTableContext extends PivotTableCondition {

    public static final PivotTableContext INSTANCE = new PivotTableContext(false);

    protected PivotTableContext(boolean disabling) {
        super(disabling);
    }
}
