/*
 * Extends the cvcalc view.ui GroupEditCondition, not this package's same-named class, and
 * overrides nothing; INSTANCE passes true.
 */
package com.tf.calc.view.ui;

/**
 * Another name of {@link com.tf.cvcalc.view.ui.GroupEditCondition}.
 */
public class GroupEditController extends com.tf.cvcalc.view.ui.GroupEditCondition {

    public static final GroupEditController INSTANCE = new GroupEditController(true);

    protected GroupEditController(boolean disabling) {
        super(disabling);
    }
}
