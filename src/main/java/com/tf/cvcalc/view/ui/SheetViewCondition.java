/*
 * Subclass of PanelCondition with no logic of its own; INSTANCE uses disabling flag false.
 */
package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link PanelCondition}.
 */
public class SheetViewCondition extends PanelCondition {

    public static final SheetViewCondition INSTANCE = new SheetViewCondition(false);

    protected SheetViewCondition(boolean disabling) {
        super(disabling);
    }
}
