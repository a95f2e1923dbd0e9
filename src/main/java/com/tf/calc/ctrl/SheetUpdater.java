/*
 * Gives SheetCondition behaviour under another type; INSTANCE is the shared object, built with
 * disabling false.
 */
package com.tf.calc.ctrl;

import com.tf.cvcalc.view.ui.SheetCondition;

/**
 * Another name of {@link SheetCondition}.
 */
public class SheetUpdater extends SheetCondition {
    public static final SheetUpdater INSTANCE = new SheetUpdater(false);

    protected SheetUpdater(boolean disabling) {
        super(disabling);
    }
}
