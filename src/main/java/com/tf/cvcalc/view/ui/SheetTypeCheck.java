/*
 * Holds exactly when SheetCondition does, the active sheet being a worksheet; INSTANCE flag false.
 */
package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link SheetCondition}.
 */
public class SheetTypeCheck extends SheetCondition {

    public static final SheetTypeCheck INSTANCE = new SheetTypeCheck(false);

    protected SheetTypeCheck(boolean disabling) {
        super(disabling);
    }
}
