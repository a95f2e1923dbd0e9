package com.tf.calc.view.ui;

/**
 * Another name of {@link ChartSelectionCondition}.
 */
public class ChartSelectionChecker extends ChartSelectionCondition {
    /**
     * Another name for ChartSelectionCondition, with one shared INSTANCE built passing true as the
     * disabling flag.
     */
    public static final ChartSelectionChecker INSTANCE = new ChartSelectionChecker(true);

    protected ChartSelectionChecker(boolean disabling) {
        super(disabling);
    }
}
