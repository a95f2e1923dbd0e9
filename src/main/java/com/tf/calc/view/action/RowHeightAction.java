/*
 * Opens the row height dialog for the active sheet, preset with the height that every selected row
 * shares. The candidate is the height of the active cell's row; each selected range is scanned
 * over the rows the sheet spans, and any mismatch turns the candidate into -1. Rows of a range
 * outside that span count as having the sheet's default height.
 */
package com.tf.calc.view.action;

import java.awt.Component;
import java.awt.event.ActionEvent;

import com.tf.calc.ctrl.RowHeightEnabler;
import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcResources;
import com.tf.calc.doc.CalcSheet;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.dlg.RowColumnSizeDialog;
import com.tf.calc.view.ui.FrameEnabler;
import com.tf.cvcalc.ctrl.ActionEnabler;
import com.tf.cvcalc.ctrl.EditEnabler;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.Selection;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.CellStateEnabler;
import com.tf.cvcalc.view.ui.ObjectStateEnabler;
import com.tf.cvcalc.view.ui.RangeEnabler;
import com.tf.cvcalc.view.ui.SelectionStateEnabler;
import com.tf.cvcalc.view.ui.SheetEnabler;
import com.tf.cvcalc.view.ui.ViewEnabler;

/**
 * This action is to set row height
 */
public class RowHeightAction extends CalcAction {

    /** action name */
    public final static String NAME = "format/row/height";

    /** action object */
    public static final RowHeightAction INSTANCE = new RowHeightAction(new ActionEnabler[] {
            EditEnabler.INSTANCE, ViewEnabler.INSTANCE,
            RowHeightEnabler.INSTANCE, CellStateEnabler.INSTANCE, RangeEnabler.INSTANCE, SheetEnabler.INSTANCE,
            FrameEnabler.INSTANCE, ObjectStateEnabler.INSTANCE, SelectionStateEnabler.INSTANCE
    });

    /**
     * Constructor
     */
    public RowHeightAction(ActionEnabler[] enability_BMs) {
        super(NAME, enability_BMs);
    }

    /**
     * Opens the row height dialog with the height shared by the selected rows, or -1 if they differ.
     */
    public void actionPerformed(ActionEvent e) {
        CalcWindow uti = WindowManager.getActiveWindow();
        if (uti == null) {
        return;
        }

        CalcSheet sheet = uti.getActiveSheet();
        Selection dha = sheet.getSelection();

        int rangeCount = dha.getRangeCount();
        // Candidate height taken from the active cell's row; it stays as it is only if every
        // scanned row matches it.
        double rowHeightDefault = sheet.getRowHeight(dha.getActiveCell().getFirstRow());

        // Rows outside this span are not read one by one but are checked against the default
        // height below.
        int startRow = sheet.getFirstRow();
        int endRow = sheet.getLastRow();

        for (int i = 0; i < rangeCount; i++) {
            CellRange area = dha.getRange(i);
            // Clamping to the sheet's span bounds the scan. Example: a selection of rows 0 to
            // 1048575 on a sheet spanning rows 2 to 40 scans only rows 2 to 40.
            int areaRowStart = Math.max(area.getFirstRow(), startRow);
            int areaRowEnd = Math.min(area.getLastRow(), endRow);
            for (int row = areaRowStart; row <= areaRowEnd; row++) {
                // The break leaves only the inner loop; once the candidate is -1 it can never
                // return to a real height, so later ranges keep it at -1.
                if (rowHeightDefault != sheet.getRowHeight(row)) {
                    rowHeightDefault = -1;
                    break;
            }
            }

            // A clipped range contains rows outside the span, assumed to be at the default height,
            // so the candidate must equal the default. Example: rows 0 to 50 all 15.0 on a sheet
            // spanning rows 2 to 40 with default 12.75 gives -1.
            if (areaRowStart != area.getFirstRow() || areaRowEnd != area.getLastRow()) {
                if (rowHeightDefault != sheet.getDefaultRowHeight()) {
                    rowHeightDefault = -1;
                    break;
                }
            }
        }

        // Opens the row height editor dialog
        RowColumnSizeDialog rowHeightEditor = new RowColumnSizeDialog(uti, 0, rowHeightDefault, true);
        rowHeightEditor.pack();
        // The cast requires the active window to be an AWT Component so the dialog can be centred
        // on it.
        rowHeightEditor.setLocationRelativeTo((Component) uti);
        rowHeightEditor.setVisible(true);
    }

    // ------------- Resource Setting--------- //
    /**
     * @return the resource key for icon path
     */
    protected String getIconPath() {
        return "com/tf/calc/view/images/calc_RowHeight.png";
    }

    /**
     * @return the resource key for description
     */
    protected String getDescription() {
        return CalcResources.getString("ID_DESC_SET_ROW_HEIGHT");
    }

    /**
     * @return the resource key for tool tip text
     */
    protected String getPopupText() {
        return CalcResources.getString("ID_POPUP_ITEM_ROW_HEIGHT");
    }

    /**
     * @return the resource key for menu text
     */
    protected String getMenuText() {
        return CalcResources.getString("ID_MENU_ITEM_ROW_HEIGHT");
    }

    /**
     * @return the resource key for mnemonic
     */
    protected int getMnemonic() {
        return CalcMnemonics.getString("ID_MNEMONIC_MENU_FORMAT_ROW_HEIGHT").charAt(0);
    }

    /**
     * Always true, reporting this action as one that opens a dialog.
     */
    public boolean isDialogInvoked() {
        return true;
    }
}
