/*
 * Keeps the inherited test: satisfied only while an active window exists and its selection is a
 * CellSelection.
 */
package com.tf.cvcalc.ctrl;

/**
 * Another name of {@link SelectionCondition}.
 */
public class ShapeSelectionCondition extends SelectionCondition {

    public static final ShapeSelectionCondition INSTANCE = new ShapeSelectionCondition(false);

    protected ShapeSelectionCondition(boolean disabling) {
        super(disabling);
    }
}
