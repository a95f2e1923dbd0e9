package com.tf.calc.view.dlg;

/**
 * Another name of {@link PivotToolbarPanel}.
 */
public class PivotToolBar extends PivotToolbarPanel {
}
