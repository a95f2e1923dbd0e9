/*
 * Inherits PivotTableCondition's check as it stands and exposes one shared instance, constructed
 * with disabling false.
 */
package com.tf.cvcalc.view.ui;

import com.tf.calc.view.ui.PivotTableCondition;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class PivotViewCondition extends PivotTableCondition {

    public static final PivotViewCondition INSTANCE = new PivotViewCondition(false);

    protected PivotViewCondition(boolean disabling) {
        super(disabling);
    }
}
