/*
 * Opens the pivot table wizard for the active sheet of the active window's book, then re-checks
 * PivotStateCondition. The dialog is built with the active sheet index and false, packed,
 * positioned relative to the window and shown. opensDialog returns true, telling callers this
 * action shows a dialog.
 */
package com.tf.calc.view.action;

import com.tf.calc.doc.Book;
import com.tf.calc.doc.CDMID;
import com.tf.calc.doc.CDRID;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.dlg.PivotTableWizardDialog;
import com.tf.calc.view.ui.PivotSourceCondition;
import com.tf.calc.view.ui.PivotStateCondition;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.ctrl.EditingCondition;
import com.tf.cvcalc.ctrl.ReadOnlyCondition;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.ChartCondition;
import com.tf.cvcalc.view.ui.DrawingCondition;
import com.tf.cvcalc.view.ui.GroupSheetCondition;
import com.tf.cvcalc.view.ui.NoDocumentCondition;
import com.tf.cvcalc.view.ui.PreviewCondition;
import com.tf.cvcalc.view.ui.ProtectedBookCondition;

import java.awt.Component;
import java.awt.event.ActionEvent;

/**
 * <p>
 *  Handles pivot table action
 * </p>
 */
public class PivotTableReportAction extends CalcAction {
    /** The action name */
    public static final String ACTION_NAME = "data/pivottable report";
    /**
     * Nine conditions gate the action; PivotSourceCondition is the only pivot-specific one among
     * them.
     */
    public static final PivotTableReportAction INSTANCE = new PivotTableReportAction(new ActionCondition[]{EditingCondition.INSTANCE,
            NoDocumentCondition.INSTANCE, ChartCondition.INSTANCE, DrawingCondition.INSTANCE,
            GroupSheetCondition.INSTANCE, PreviewCondition.INSTANCE, ProtectedBookCondition.INSTANCE, 
            ReadOnlyCondition.INSTANCE, PivotSourceCondition.INSTANCE});

    /**
     * Protected, so new instances come only from subclasses or this package; INSTANCE is the
     * shared one.
     */
    protected PivotTableReportAction(ActionCondition[] conditions) {
        super(ACTION_NAME, conditions);
    }
    /**
     * {@inheritDoc}
     */
    public void actionPerformed(ActionEvent e) {
        CalcWindow calcForm = WindowManager.getActiveWindow();
        if (calcForm == null) {
            return;
        }
        
        Book book = calcForm.getBook();
        
        // Built for the sheet that is active when the action fires.
        PivotTableWizardDialog targetDialog = new PivotTableWizardDialog(calcForm, book.getActiveSheetIndex(), false);
        
        // Packing first gives the dialog its final size, which setLocationRelativeTo uses to place
        // it.
        targetDialog.pack();
        targetDialog.setLocationRelativeTo((Component)calcForm);

        targetDialog.setVisible(true);
        
        // Evaluated after setVisible(true) returns.
        PivotStateCondition.INSTANCE.check();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String getIconPath() {
        return "com/tf/calc/view/images/pivot/pivotTableWizard.png"; //$NON-NLS-1$
    }
    /**
     * {@inheritDoc}
     */
    @Override
    protected String getDescription() {
        return null;
    }
    /**
     * {@inheritDoc}
     */
    @Override
    protected String getTooltip() {
        return CDRID.getString("ID_POPUP_ITEM_PIVOTTABLE_REPORT");
    }
    /**
     * {@inheritDoc}
     */
    @Override
    protected int getMnemonic() {
        // The mnemonic is the first character of the pivot-report mnemonic resource.
        return CDMID.getString("ID_MNEMONIC_PIVOT_TABLE_REPORT").charAt(0);
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean opensDialog() {
        // Reports that this action opens a dialog.
        return true;
    }
}
