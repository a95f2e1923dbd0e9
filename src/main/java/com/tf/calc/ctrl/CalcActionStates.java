package com.tf.calc.ctrl;

import com.tf.cvcalc.view.ui.GroupEditCondition;

/**
 * The rules whose state the sheet commands tell the actions of.
 */
public class CalcActionStates {

    /** Holds while several sheets are selected together. */
    public static final GroupEditCondition SHEET_GROUP = GroupEditCondition.INSTANCE;
}
