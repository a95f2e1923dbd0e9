/*
 * Gives SheetCondition behaviour under another type, through one shared INSTANCE whose disabling
 * flag is false.
 */
package com.tf.calc.ctrl;

import com.tf.cvcalc.view.ui.SheetCondition;

/**
 * Another name of {@link SheetCondition}.
 */
public class SheetTarget extends SheetCondition {

    public static final SheetTarget INSTANCE = new SheetTarget(false);

    /**
     * Protected, so only subclasses and this package can build another instance.
     */
    protected SheetTarget(boolean disabling) {
        super(disabling);
    }
}
