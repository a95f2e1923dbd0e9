/*
 * Inherits DocumentEditableCondition's check by way of WorkbookStructureCondition, adding nothing;
 * INSTANCE uses disabling flag false.
 */
package com.tf.cvcalc.view.ui;

/**
 * Another name of {@link WorkbookStructureCondition}.
 */
public class ProtectedBookCondition extends WorkbookStructureCondition {
    public static final ProtectedBookCondition INSTANCE = new ProtectedBookCondition(false);

    protected ProtectedBookCondition(boolean disabling) {
        super(disabling);
    }
}
