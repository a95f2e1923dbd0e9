/*
 * Keeps a sheet's charts as an untyped list, and reports only how many there are.
 */
package com.tf.calc.doc;

import java.util.ArrayList;
import java.util.List;

/**
 * The charts of a sheet.
 */
public class ChartContainer {

    private final List<Object> charts = new ArrayList<Object>();

    public int getChartCount() {
        return charts.size();
    }
}
