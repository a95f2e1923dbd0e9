package com.tf.calc.ctrl.pivot;

import java.util.HashMap;

/**
 * The parameters of a command on a pivot table, by name.
 */
public class PivotParameters extends HashMap<String, Object> {
}
