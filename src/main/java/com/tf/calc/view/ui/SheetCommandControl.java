/*
 * Reuses PivotTableCondition unchanged; satisfied only when an active window exists with a
 * non-null pivot controller.
 */
package com.tf.calc.view.ui;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class SheetCommandControl extends PivotTableCondition {

    public static final SheetCommandControl INSTANCE = new SheetCommandControl(false);

    protected SheetCommandControl(boolean disabling) {
        super(disabling);
    }
}
