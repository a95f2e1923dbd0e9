/*
 * Subclasses SheetCondition unchanged and keeps a shared INSTANCE constructed by handing false to
 * the base as the disabling flag.
 */
package com.tf.calc.ctrl;

import com.tf.cvcalc.view.ui.SheetCondition;

/**
 * Another name of {@link SheetCondition}.
 */
public class SheetStatePolicy extends SheetCondition {

    public static final SheetStatePolicy INSTANCE = new SheetStatePolicy(false);

    protected SheetStatePolicy(boolean disabling) {
        super(disabling);
    }
}
