/*
 * Keeps PanelCondition's test as it is, and offers it through a single INSTANCE built with
 * disabling false.
 */
package com.tf.calc.view.ui;

import com.tf.cvcalc.view.ui.PanelCondition;

/**
 * Another name of {@link PanelCondition}.
 */
public class SheetViewContext extends PanelCondition {

    public static final SheetViewContext INSTANCE = new SheetViewContext(false);

    protected SheetViewContext(boolean disabling) {
        super(disabling);
    }
}
