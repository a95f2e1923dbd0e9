/*
 * Subclasses PivotTableCondition unchanged; its shared INSTANCE passes false for disabling, and
 * the protected constructor leaves room for further subclasses.
 */
package com.tf.calc.ctrl;

import com.tf.calc.view.ui.PivotTableCondition;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class PivotFieldController extends PivotTableCondition {

    public static final PivotFieldController INSTANCE = new PivotFieldController(false);

    protected PivotFieldController(boolean disabling) {
        super(disabling);
    }
}
