/*
 * Inherits DocumentEditableCondition unchanged and is in turn extended by ProtectedBookCondition;
 * its shared INSTANCE passes false as the disabling flag.
 */
package com.tf.cvcalc.view.ui;

import com.tf.cvcalc.ctrl.DocumentEditableCondition;

/**
 * Another name of {@link DocumentEditableCondition}.
 */
public class WorkbookStructureCondition extends DocumentEditableCondition {

    public static final WorkbookStructureCondition INSTANCE = new WorkbookStructureCondition(false);

    protected WorkbookStructureCondition(boolean disabling) {
        super(disabling);
    }
}
