/*
 * Subclasses PivotTableCondition unchanged; one shared INSTANCE is created by handing false to the
 * base constructor as the disabling flag.
 */
package com.tf.calc.ctrl;

import com.tf.calc.view.ui.PivotTableCondition;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class PivotTableState extends PivotTableCondition {

    public static final PivotTableState INSTANCE = new PivotTableState(false);

    protected PivotTableState(boolean disabling) {
        super(disabling);
    }
}
