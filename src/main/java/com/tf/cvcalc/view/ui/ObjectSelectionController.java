/*
 * Inherits SelectionCondition's check without change and exposes one shared instance, constructed
 * with the disabling flag false.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.SelectionCondition;

/**
 * Another name of {@link SelectionCondition}.
 */
public class ObjectSelectionController extends SelectionCondition {

    public static final ObjectSelectionController INSTANCE = new ObjectSelectionController(false);

    protected ObjectSelectionController(boolean disabling) {
        super(disabling);
    }
}
