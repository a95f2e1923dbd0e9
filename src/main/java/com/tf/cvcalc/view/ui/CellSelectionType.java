/*
 * A SelectionCondition alias holding one shared instance.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.SelectionCondition;

/**
 * Another name of {@link SelectionCondition}.
 */
public class CellSelectionType extends SelectionCondition {

    /**
     * Created with disabling false; the protected constructor keeps wider code from making more.
     */
    public static final CellSelectionType INSTANCE = new CellSelectionType(false);

    protected CellSelectionType(boolean disabling) {
        super(disabling);
    }
}
