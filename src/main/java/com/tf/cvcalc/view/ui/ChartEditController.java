/*
 * Aliases NotChartEditingCondition of this package.
 */
package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link NotChartEditingCondition}.
 */
public class ChartEditController extends NotChartEditingCondition {
    /**
     * The shared instance passes disabling true.
     */
    public static final ChartEditController INSTANCE = new ChartEditController(true);

    protected ChartEditController(boolean disabling) {
        super(disabling);
    }
}
