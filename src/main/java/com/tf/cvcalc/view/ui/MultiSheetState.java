/*
 * Applies GroupEditCondition's group-mode test through a separate shared instance with disabling
 * true.
 */
package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link GroupEditCondition}.
 */
public class MultiSheetState extends GroupEditCondition {
    public static final MultiSheetState INSTANCE = new MultiSheetState(true);

    protected MultiSheetState(boolean disabling) {
        super(disabling);
    }
}
