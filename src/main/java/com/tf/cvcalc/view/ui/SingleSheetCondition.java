/*
 * Plain subclass of GroupEditCondition whose one shared INSTANCE is built with the disabling flag
 * true.
 */
package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link GroupEditCondition}.
 */
public class SingleSheetCondition extends GroupEditCondition {
    public static final SingleSheetCondition INSTANCE = new SingleSheetCondition(true);

    protected SingleSheetCondition(boolean disabling) {
        super(disabling);
    }
}
