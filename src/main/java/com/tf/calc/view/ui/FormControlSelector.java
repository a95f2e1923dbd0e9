/*
 * Exposes NoShapeSelectedCondition under another name; its shared INSTANCE is built with disabling
 * false.
 */
package com.tf.calc.view.ui;

/**
 * Another name of {@link NoShapeSelectedCondition}.
 */
public class FormControlSelector extends NoShapeSelectedCondition {

    public static final FormControlSelector INSTANCE = new FormControlSelector(false);

    protected FormControlSelector(boolean disabling) {
        super(disabling);
    }
}
