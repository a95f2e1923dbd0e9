/*
 * Opens the fill-series dialog for the active sheet after three guards pass. The first stops on a
 * locked active cell under protection and shows the locked message. The second stops when
 * PivotEditCheck refuses the selection. The third stops on a selection that partly overlaps a
 * merged region and shows a warning. Once setVisible returns, the view is repainted unless the
 * dialog was cancelled, and the dialog is then disposed. checkSameSizedCells is public and final,
 * so other code can run the same merge check.
 */
package com.tf.calc.view.action;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

import com.tf.calc.doc.MnemonicResources;
import com.tf.calc.doc.Sheet;
import com.tf.calc.doc.StringResources;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.dlg.FillSeriesDialog;
import com.tf.calc.view.util.MessageUtil;
import com.tf.cvcalc.doc.CvSheet;
import com.tf.cvcalc.doc.Selection;
import com.tf.cvcalc.view.WindowRegistry;
import com.tf.cvcalc.view.ui.CalcAction;

/**
 * Performs the action that fills a cell range that has regularity with the following cells in autofill value.
 * 
 */
public class FillSeriesAction extends CalcAction {
    public static final String ACTION_ID = "edit/fill/series";

    public final static FillSeriesAction INSTANCE = new FillSeriesAction(
            new com.tf.cvcalc.ctrl.ActionCondition[] { com.tf.cvcalc.ctrl.DocumentOpenCondition.INSTANCE,
                    com.tf.cvcalc.view.ui.ActiveWindowCondition.INSTANCE, com.tf.calc.ctrl.WorksheetCondition.INSTANCE,
                    com.tf.cvcalc.view.ui.NotObjectSelectedCondition.INSTANCE, com.tf.cvcalc.view.ui.NotCellEditingCondition.INSTANCE,
                    com.tf.cvcalc.view.ui.NotPreviewCondition.INSTANCE, com.tf.calc.view.ui.NotFormulaEditingCondition.INSTANCE,
                    com.tf.cvcalc.view.ui.NotChartEditingCondition.INSTANCE, com.tf.cvcalc.view.ui.NotTextEditingCondition.INSTANCE,
                    com.tf.cvcalc.ctrl.EditableDocumentCondition.INSTANCE, com.tf.calc.view.ui.SingleAreaCondition.INSTANCE });

    public FillSeriesAction(com.tf.cvcalc.ctrl.ActionCondition[] condition) {
        super(ACTION_ID, condition);
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    protected String getIconPath() {
        return null;
    }

    @Override
    protected String getDescription() {
        return StringResources.getString("ID_DESC_FILL_SERIES");
    }

    protected String getTooltip() {
        return null;
    }

    @Override
    protected String getMenuText() {
        return StringResources.getString("ID_MENU_ITEM_FILL_SERIES");
    }

    @Override
    protected int getMnemonic() {
        // The mnemonic resource must be non-empty, since charAt(0) throws on an empty string.
        return MnemonicResources.getString("ID_MNEMONIC_MENU_EDIT_FILL_SERIES")
                .charAt(0);
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        CalcWindow w = WindowRegistry.getActiveWindow();

        if (w != null) {            
            // All three guards use this sheet's selection, and its active cell decides the lock
            // test.
            final CvSheet ss = w.getActiveSheet();
            Selection outSelInf = ss.getSelection();
            
            // Only the active cell's lock flag is read. For example, a protected sheet whose
            // active cell is unlocked passes even if other selected cells are locked.
            if (com.tf.calc.ctrl.ProtectionState.CURRENT.isProtected() && ss.getCellFormat(outSelInf.getActiveRow(), outSelInf.getActiveColumn()).isLocked()) {
                // The message appears only when this sheet is the book's active sheet; the action
                // stops either way.
                if (ss.getSheetIndex() == ss.getBook().getActiveSheetIndex()) {
                    MessageUtil.showLockedMessage(ss.getBook());
                }
                return;
            }
            
            // The cast requires the window's active sheet to be a Sheet at runtime.
            if (!com.tf.calc.view.pivot.PivotEditCheck.canEdit(outSelInf, (com.tf.calc.doc.Sheet) ss)) {
                return;
            }
            
            // checkSameSizedCells shows its own warning before returning false, so no message is
            // needed here.
            if (!checkSameSizedCells(w.getActiveSheet(), w.getActiveSheet().getSelection())) {
                return;
            }

            // popup Fill series dialog
            FillSeriesDialog dialog = new FillSeriesDialog(w,
                    w.getBook().getSheet(w.getBook().getActiveSheetIndex()), true);
            // The dialog is sized to its contents before it is centred over the window.
            dialog.pack();
            dialog.setLocationRelativeTo((Component) w);
            dialog.setVisible(true);

            // repaint unless the dialog was cancelled
            if (!dialog.isCancelled()) {
                w.getBookView().repaint();
            }

            // The dialog is disposed after use, whether or not it was cancelled.
            dialog.dispose();
        }
    }

    /**
     * This method checks whether the target cells have the same size.
     * 
     * @param sheet the current sheet
     * @param sinf the selection
     * @return true if the cells have same size
     */
    public final boolean checkSameSizedCells(Sheet sheet, Selection sinf) {
        // A non-null region means the selection covers some merged region only in part. For
        // example, a selection A1:A3 that cuts through a merge at A3:A4 fails, while a merge
        // wholly inside the selection or wholly outside it passes.
        if (sheet.getMergedRegions().findPartialOverlap(sinf) != null) {
            MessageUtil.showResourceMessage("ID_MSG_REQUIRES_CELLS_TO_BE_IDENTICALLY_SIZED", JOptionPane.WARNING_MESSAGE);
            return false;
        }
        return true;
    }
}
