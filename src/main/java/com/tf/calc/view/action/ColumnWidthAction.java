/*
 * Opens the column width dialog for the active window's sheet, preloaded with the width shared by
 * all selected columns. The first column of the active range, minus the grid line width, gives the
 * reference width. Each column of each selected range is compared with it, and any difference
 * turns the value into -1.0, which the dialog receives in place of a width. The singleton hands
 * ACTION_ID and nine action conditions to the base class.
 */
package com.tf.calc.view.action;

import java.awt.Component;
import java.awt.event.ActionEvent;

import com.tf.calc.ctrl.ColumnSelectionCondition;
import com.tf.calc.doc.MnemonicResources;
import com.tf.calc.doc.Sheet;
import com.tf.calc.doc.StringResources;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.dlg.RowColumnSizeDialog;
import com.tf.calc.view.ui.CalcViewCondition;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.ctrl.WritableCondition;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.ColumnModel;
import com.tf.cvcalc.doc.Selection;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.CalcBaseAction;
import com.tf.cvcalc.view.ui.CellEditCondition;
import com.tf.cvcalc.view.ui.ChartSheetCondition;
import com.tf.cvcalc.view.ui.MacroRunningCondition;
import com.tf.cvcalc.view.ui.ModalDialogCondition;
import com.tf.cvcalc.view.ui.SheetProtectionCondition;
import com.tf.cvcalc.view.ui.WindowActiveCondition;

/**
 * Built once as INSTANCE, with nine conditions passed to the base class together with ACTION_ID.
 */
public class ColumnWidthAction extends CalcBaseAction {

    /** action id */
    public static final String ACTION_ID = "format/column/width"; //$NON-NLS-1$

    /** singleton instance */
    public static final ColumnWidthAction INSTANCE = new ColumnWidthAction(new ActionCondition[] {
        WritableCondition.INSTANCE, WindowActiveCondition.INSTANCE, ColumnSelectionCondition.INSTANCE,
        CellEditCondition.INSTANCE, SheetProtectionCondition.INSTANCE, ChartSheetCondition.INSTANCE,
        CalcViewCondition.INSTANCE, ModalDialogCondition.INSTANCE, MacroRunningCondition.INSTANCE
    });

    /** constructor */
    public ColumnWidthAction(ActionCondition[] controller) {
        super(ACTION_ID, controller);
    }

    /** {@inheritDoc} */
    public void actionPerformed(ActionEvent e) {
        final CalcWindow calcwindow = WindowManager.getActiveWindow();
        if (calcwindow == null) {
            return;
        }

        final Sheet sheet = calcwindow.getSheet();
        final Selection currsel = sheet.getSelection();
        final ColumnModel docCols = sheet.getColumnModel();

        // get first column index of current selection
        final int firstColIdx = currsel.getActiveRange().getFirstColumn();

        // Calculate column width value to apply view
        // check current column width is same with others.
        double width = docCols.getColumnWidth(firstColIdx) - docCols.getGridLineWidth();
        // Ranges are walked in selection order, and the reference column is compared with itself
        // too, so a uniform selection keeps its width. Example: net widths 20, 20 and 25 give -1.0
        // when the third column is reached.
        final int selCount = sheet.getSelection().getRangeCount();
        for (int i = 0; i < selCount; i++) {
            final CellRange selInfo = currsel.getRange(i);
            
            // get column indexes of current selection info
            final int firstIdx = selInfo.getFirstColumn();
            final int lastIdx = selInfo.getLastColumn();
            
            // get a column width
            for (int j = firstIdx; j <= lastIdx; j++) {
                // Both sides subtract the same grid line width, and the test uses exact double
                // equality.
                final double colWidth = docCols.getColumnWidth(j) - docCols.getGridLineWidth();
                // edit width value to -1.0 when multiple selections has different column width 
                if (width != colWidth) {
                    // Once width is -1.0, no real column width equals it, so each later range also
                    // lands here and the result stays -1.0. The break only leaves the current
                    // range.
                    width = -1.0;
                    break;
                }
                
            }
        }
        
        // The dialog gets the window as owner, 1, the computed width or -1.0, and true. pack()
        // runs before setLocationRelativeTo, so the dialog's final size is used when placing it
        // over the window.
        final RowColumnSizeDialog dlg = new RowColumnSizeDialog(calcwindow, 1, width, true);
        dlg.pack();
        dlg.setLocationRelativeTo((Component) calcwindow);
        dlg.setVisible(true);
    }

    /** {@inheritDoc} */
    @Override
    protected String getIconPath() {
        return "com/tf/calc/view/images/calc_ColumnWidth.png";
    }

    /** {@inheritDoc} */
    @Override
    protected String getDescription() {
        return StringResources.getString("ID_DESC_SET_COL_WIDTH");
    }

    /** {@inheritDoc} */
    protected String getPopupText() {
        return StringResources.getString("ID_POPUP_ITEM_COL_WIDTH");
    }

    /** {@inheritDoc} */
    protected String getMenuItemText() {
        return StringResources.getString("ID_MENU_ITEM_COL_WIDTH");
    }

    /** {@inheritDoc} */
    protected int getMnemonic() {
        // The key code is the first character of the mnemonic resource string.
        return MnemonicResources.getString("ID_MNEMONIC_MENU_FORMAT_COL_WIDTH").charAt(0);
    }

    /** {@inheritDoc} */
    public boolean isAvailable() {
        // Returns true whatever the window or selection state is.
        return true;
    }
}
