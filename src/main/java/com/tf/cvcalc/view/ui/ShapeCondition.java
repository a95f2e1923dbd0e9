/*
 * Extends the imported ctrl SelectionCondition and changes nothing; one shared INSTANCE carries
 * disabling flag false.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.SelectionCondition;

/**
 * Another name of {@link SelectionCondition}.
 */
public class ShapeCondition extends SelectionCondition {

    public static final ShapeCondition INSTANCE = new ShapeCondition(false);

    protected ShapeCondition(boolean disabling) {
        super(disabling);
    }
}
