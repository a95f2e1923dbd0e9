/*
 * Reuses GroupEditCondition's group-mode test through its own shared instance, built with
 * disabling true like the parent's.
 */
package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link GroupEditCondition}.
 */
public class GroupEditingController extends GroupEditCondition {
    public static final GroupEditingController INSTANCE = new GroupEditingController(true);

    protected GroupEditingController(boolean disabling) {
        super(disabling);
    }
}
