/*
 * Uses the imported cvcalc view.ui GroupEditCondition, not the local one, unchanged; INSTANCE sets
 * the disabling flag to true.
 */
package com.tf.calc.view.ui;

import com.tf.cvcalc.view.ui.GroupEditCondition;

/**
 * Another name of {@link GroupEditCondition}.
 */
public class GroupedSheetsSelector extends GroupEditCondition {
    public static final GroupedSheetsSelector INSTANCE = new GroupedSheetsSelector(true);

    protected GroupedSheetsSelector(boolean disabling) {
        super(disabling);
    }
}
