package com.tf.cvcalc.doc;

import com.tf.drawing.DrawingShape;

/**
 * A chart on a sheet: a shape whose property "chart" holds the range of its data.
 */
public class ChartObject extends DrawingShape {
}
