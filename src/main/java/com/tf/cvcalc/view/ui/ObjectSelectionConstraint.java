package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link SelectionCondition}.
 */
public class ObjectSelectionConstraint extends SelectionCondition {

    public static final ObjectSelectionConstraint INSTANCE = new ObjectSelectionConstraint(false);

    protected ObjectSelectionConstraint(boolean disabling) {
        super(disabling);
    }
}
