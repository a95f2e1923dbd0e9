/*
 * Adds nothing to SheetCondition's worksheet test; INSTANCE is built with flag false.
 */
package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link SheetCondition}.
 */
public class SheetEnabler extends SheetCondition {

    public static final SheetEnabler INSTANCE = new SheetEnabler(false);

    protected SheetEnabler(boolean disabling) {
        super(disabling);
    }
}
