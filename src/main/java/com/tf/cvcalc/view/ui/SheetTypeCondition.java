/*
 * Adds nothing to SheetCondition's active-worksheet check; one shared INSTANCE with flag false.
 */
package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link SheetCondition}.
 */
public class SheetTypeCondition extends SheetCondition {

    public static final SheetTypeCondition INSTANCE = new SheetTypeCondition(false);

    protected SheetTypeCondition(boolean disabling) {
        super(disabling);
    }
}
