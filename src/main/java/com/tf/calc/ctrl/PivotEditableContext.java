/*
 * Extends PivotTableCondition without changing it; one shared INSTANCE is created with the
 * disabling flag given to the base as false.
 */
package com.tf.calc.ctrl;

import com.tf.calc.view.ui.PivotTableCondition;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class PivotEditableContext extends PivotTableCondition {

    public static final PivotEditableContext INSTANCE = new PivotEditableContext(false);

    protected PivotEditableContext(boolean disabling) {
        super(disabling);
    }
}
