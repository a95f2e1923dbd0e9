package com.tf.cvcalc.view.chart;

/**
 * The selection of a chart, or of a part of it.
 */
public class ChartSelection {
}
