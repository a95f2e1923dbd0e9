package com.tf.calc.ctrl;

import com.tf.calc.view.ui.PivotTableCondition;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class PivotSelectionTask extends PivotTableCondition {

    public static final PivotSelectionTask INSTANCE = new PivotSelectionTask(false);

    protected PivotSelectionTask(boolean disabling) {
        super(disabling);
    }
}
