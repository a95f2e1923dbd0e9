/*
 * Inherits SheetCondition's worksheet test as it is; single INSTANCE uses disabling flag false.
 */
package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link SheetCondition}.
 */
public class SheetStateCondition extends SheetCondition {

    public static final SheetStateCondition INSTANCE = new SheetStateCondition(false);

    protected SheetStateCondition(boolean disabling) {
        super(disabling);
    }
}
