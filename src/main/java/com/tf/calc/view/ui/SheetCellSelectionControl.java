/*
 * Looks at no selection: the inherited test is only whether the active window has a pivot
 * controller.
 */
package com.tf.calc.view.ui;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class SheetCellSelectionControl extends PivotTableCondition {

    public static final SheetCellSelectionControl INSTANCE = new SheetCellSelectionControl(false);

    protected SheetCellSelectionControl(boolean disabling) {
        super(disabling);
    }
}
