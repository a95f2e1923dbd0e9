package com.tf.calc.view;

/**
 * Another name of {@link PivotHitInfo}.
 */
public class PivotAreaInfo extends PivotHitInfo {
}
