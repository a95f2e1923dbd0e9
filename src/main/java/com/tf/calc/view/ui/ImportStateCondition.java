package com.tf.calc.view.ui;

import com.tf.cvcalc.view.ui.EditNotifier;

/**
 * Another name of {@link ImportCondition}, which tells the actions when an import changed the
 * book.
 */
public class ImportStateCondition extends ImportCondition {

    /**
     * Hides ImportCondition.INSTANCE, so each class keeps its own shared instance.
     */
    public static final ImportStateCondition INSTANCE = new ImportStateCondition(false);

    protected ImportStateCondition(boolean disabling) {
        super(disabling);
    }

    /**
     * Has the actions compute their enabled state anew.
     */
    public void update() {
        // Goes out through the shared EditNotifier rather than to this condition alone.
        EditNotifier.INSTANCE.fireStateChanged();
    }
}
