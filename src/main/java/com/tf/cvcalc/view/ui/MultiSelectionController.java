/*
 * Reuses MultiSelectionCondition's more-than-one-range test through a separate shared instance,
 * constructed with disabling true.
 */
package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link MultiSelectionCondition}.
 */
public class MultiSelectionController extends MultiSelectionCondition {
    public static final MultiSelectionController INSTANCE = new MultiSelectionController(true);

    protected MultiSelectionController(boolean disabling) {
        super(disabling);
    }
}
