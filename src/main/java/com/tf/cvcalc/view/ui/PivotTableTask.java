package com.tf.cvcalc.view.ui;

import com.tf.calc.view.ui.PivotTableCondition;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class PivotTableTask extends PivotTableCondition {

    public static final PivotTableTask INSTANCE = new PivotTableTask(false);

    protected PivotTableTask(boolean disabling) {
        super(disabling);
    }
}
