/*
 * Extends NoShapeSelectedCondition without changing it, so its result matches that class's check.
 */
package com.tf.calc.view.ui;

/**
 * Another name of {@link NoShapeSelectedCondition}.
 */
public class ShapeSelectedSelector extends NoShapeSelectedCondition {

    /**
     * Shared instance, disabling false.
     */
    public static final ShapeSelectedSelector INSTANCE = new ShapeSelectedSelector(false);

    protected ShapeSelectedSelector(boolean disabling) {
        super(disabling);
    }
}
