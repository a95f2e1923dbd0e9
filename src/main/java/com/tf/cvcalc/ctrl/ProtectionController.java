/*
 * Gives the rule of SheetProtectionCondition another name, with one shared instance.
 */
package com.tf.cvcalc.ctrl;

import com.tf.cvcalc.view.ui.SheetProtectionCondition;

/**
 * Another name of {@link SheetProtectionCondition}.
 */
public class ProtectionController extends SheetProtectionCondition {

    /**
     * Passes true as the disabling flag to the superclass constructor.
     */
    public static final ProtectionController INSTANCE = new ProtectionController(true);

    protected ProtectionController(boolean disabling) {
        super(disabling);
    }
}
