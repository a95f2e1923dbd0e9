/*
 * Takes the cvcalc view.ui GroupEditCondition unchanged; its shared INSTANCE forwards true as the
 * disabling flag.
 */
package com.tf.calc.view.ui;

import com.tf.cvcalc.view.ui.GroupEditCondition;

/**
 * Another name of {@link GroupEditCondition}.
 */
public class MultiSheetTask extends GroupEditCondition {
    public static final MultiSheetTask INSTANCE = new MultiSheetTask(true);

    protected MultiSheetTask(boolean disabling) {
        super(disabling);
    }
}
