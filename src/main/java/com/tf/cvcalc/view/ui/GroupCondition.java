/*
 * Reuses GroupEditCondition's group-mode test with disabling true, the same flag as
 * GroupEditCondition.INSTANCE, through its own instance.
 */
package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link GroupEditCondition}.
 */
public class GroupCondition extends GroupEditCondition {

    public static final GroupCondition INSTANCE = new GroupCondition(true);

    protected GroupCondition(boolean disabling) {
        super(disabling);
    }
}
