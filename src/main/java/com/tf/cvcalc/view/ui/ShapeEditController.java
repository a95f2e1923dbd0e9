package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link SelectionCondition}.
 */
public class ShapeEditController extends SelectionCondition {

    public static final ShapeEditController INSTANCE = new ShapeEditController(false);

    protected ShapeEditController(boolean disabling) {
        super(disabling);
    }
}
