/*
 * Inherits PivotMoveDownCondition unchanged; if its field checks hold, a non-header at position 2
 * of 3 items passes, since 2 < 3.
 */
package com.tf.calc.view.ui;

/**
 * Another name of {@link PivotMoveDownCondition}.
 */
public class PivotLayoutCondition extends PivotMoveDownCondition {

    public static final PivotLayoutCondition INSTANCE = new PivotLayoutCondition(false);

    protected PivotLayoutCondition(boolean disabling) {
        super(disabling);
    }
}
