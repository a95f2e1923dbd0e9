/*
 * Adds nothing to SheetCondition; its shared INSTANCE is built with the disabling flag false
 * through the protected constructor.
 */
package com.tf.calc.ctrl;

import com.tf.cvcalc.view.ui.SheetCondition;

/**
 * Another name of {@link SheetCondition}.
 */
public class FormatPainterState extends SheetCondition {

    public static final FormatPainterState INSTANCE = new FormatPainterState(false);

    protected FormatPainterState(boolean disabling) {
        super(disabling);
    }
}
