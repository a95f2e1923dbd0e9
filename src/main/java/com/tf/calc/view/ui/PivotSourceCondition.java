package com.tf.calc.view.ui;

import com.tf.calc.doc.Sheet;
import com.tf.calc.view.dlg.PivotTableWizardDialog;
import com.tf.cvcalc.ctrl.SelectionCondition;
import com.tf.cvcalc.view.WindowManager;

/**
 * Enables its actions while cells are selected where the pivot table wizard finds a source: the
 * source that the wizard begins with holds data.
 */
public class PivotSourceCondition extends SelectionCondition {

    public static final PivotSourceCondition INSTANCE = new PivotSourceCondition(false);

    protected PivotSourceCondition(boolean disabling) {
        super(disabling);
    }

    /**
     * {@inheritDoc}
     */
    public boolean isSatisfied() {
        // The active window is read only after the selection test passes; otherwise sheet stays
        // null.
        Sheet sheet = super.isSatisfied() ? WindowManager.getActiveWindow().getActiveSheet() : null;
        // A null sheet yields false without asking the wizard for a source.
        return sheet != null && sheet.hasData(PivotTableWizardDialog.sourceOf(sheet));
    }
}
