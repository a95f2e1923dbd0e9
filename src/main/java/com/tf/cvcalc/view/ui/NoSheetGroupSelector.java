/*
 * Reuses GroupEditCondition's group-mode test but builds its instance with disabling false, unlike
 * GroupEditCondition.INSTANCE, which passes true.
 */
package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link GroupEditCondition}.
 */
public class NoSheetGroupSelector extends GroupEditCondition {

    public static final NoSheetGroupSelector INSTANCE = new NoSheetGroupSelector(false);

    protected NoSheetGroupSelector(boolean disabling) {
        super(disabling);
    }
}
