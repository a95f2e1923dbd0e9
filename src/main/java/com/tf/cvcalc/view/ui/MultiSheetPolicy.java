/*
 * Reuses GroupEditCondition's group-mode test through its own shared instance with disabling true.
 */
package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link GroupEditCondition}.
 */
public class MultiSheetPolicy extends GroupEditCondition {

    public static final MultiSheetPolicy INSTANCE = new MultiSheetPolicy(true);

    protected MultiSheetPolicy(boolean disabling) {
        super(disabling);
    }
}
