package com.tf.calc.view.ui;

/**
 * Another name of {@link PivotTableCondition}.
 */
public class GroupEditController extends PivotTableCondition {

    public static final GroupEditController INSTANCE = new GroupEditController(false);

    protected GroupEditController(boolean disabling) {
        super(disabling);
    }
}
