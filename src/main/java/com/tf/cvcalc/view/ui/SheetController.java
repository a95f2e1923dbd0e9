/*
 * Inherits SheetCondition's active-worksheet test unchanged; one shared INSTANCE with disabling
 * flag false.
 */
package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link SheetCondition}.
 */
public class SheetController extends SheetCondition {

    public static final SheetController INSTANCE = new SheetController(false);

    protected SheetController(boolean disabling) {
        super(disabling);
    }
}
