/*
 * Inherits SheetCondition unchanged; its shared INSTANCE passes false as the disabling flag to
 * SheetCondition.
 */
package com.tf.cvcalc.ctrl;

import com.tf.cvcalc.view.ui.SheetCondition;

/**
 * Another name of {@link SheetCondition}.
 */
public class SheetStateEnabler extends SheetCondition {

    public static final SheetStateEnabler INSTANCE = new SheetStateEnabler(false);

    protected SheetStateEnabler(boolean disabling) {
        super(disabling);
    }
}
