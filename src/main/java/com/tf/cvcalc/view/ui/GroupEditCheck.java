/*
 * Applies GroupEditCondition's group-mode test with disabling true, like
 * GroupEditCondition.INSTANCE, through a separate shared instance.
 */
package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link GroupEditCondition}.
 */
public class GroupEditCheck extends GroupEditCondition {
    public static final GroupEditCheck INSTANCE = new GroupEditCheck(true);

    protected GroupEditCheck(boolean disabling) {
        super(disabling);
    }
}
