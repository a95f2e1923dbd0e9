/*
 * Inherits the cvcalc view.ui GroupEditCondition as is; INSTANCE passes true through the protected
 * constructor.
 */
package com.tf.calc.view.ui;

import com.tf.cvcalc.view.ui.GroupEditCondition;

/**
 * Another name of {@link GroupEditCondition}.
 */
public class NoGroupEditType extends GroupEditCondition {
    public static final NoGroupEditType INSTANCE = new NoGroupEditType(true);

    protected NoGroupEditType(boolean disabling) {
        super(disabling);
    }
}
