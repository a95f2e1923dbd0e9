package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link FloatableToolBar}.
 */
public interface FormattingPanel extends FloatableToolBar {
}
