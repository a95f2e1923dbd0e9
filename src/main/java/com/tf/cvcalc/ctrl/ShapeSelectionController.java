/*
 * Reuses the check of SelectionCondition: an active window must exist and its selection must be a
 * CellSelection.
 */
package com.tf.cvcalc.ctrl;

/**
 * Another name of {@link SelectionCondition}.
 */
public class ShapeSelectionController extends SelectionCondition {

    public static final ShapeSelectionController INSTANCE = new ShapeSelectionController(false);

    protected ShapeSelectionController(boolean disabling) {
        super(disabling);
    }
}
