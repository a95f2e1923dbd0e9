/*
 * Removes the active sheet's print area as one undoable step. actionPerformed records the print
 * area, page break mode and both page break lists before and after calling setPrintArea with null.
 * Both snapshots go into a PrintAreaEdit that is posted between beginEdit and endEdit, so undo can
 * restore the earlier state. The action is enabled only while all nine listed states hold, and
 * INSTANCE is the only object, because the constructor is private.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import com.tf.calc.doc.Sheet;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.SheetView;
import com.tf.calc.view.ui.BookUnprotectedState;
import com.tf.calc.view.undo.PrintAreaEdit;
import com.tf.cvcalc.ctrl.ActionState;
import com.tf.cvcalc.ctrl.DocumentOpenState;
import com.tf.cvcalc.ctrl.EditableState;
import com.tf.cvcalc.doc.CellRangeList;
import com.tf.cvcalc.doc.PageBreakList;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.action.ClearPrintAreaBaseAction;
import com.tf.cvcalc.view.ui.CellSelectionState;
import com.tf.cvcalc.view.ui.MultiSheetState;
import com.tf.cvcalc.view.ui.NoChartSelectedState;
import com.tf.cvcalc.view.ui.NoShapeSelectedState;
import com.tf.cvcalc.view.ui.NotEditingState;
import com.tf.cvcalc.view.ui.SheetUnprotectedState;

/**
 * Clears the print area of the active sheet.
 */
public class ClearPrintAreaAction extends ClearPrintAreaBaseAction {
    
    public static final ClearPrintAreaAction INSTANCE = new ClearPrintAreaAction(new ActionState[] {
            DocumentOpenState.INSTANCE, 
            NotEditingState.INSTANCE, 
            CellSelectionState.INSTANCE, 
            SheetUnprotectedState.INSTANCE, 
            BookUnprotectedState.INSTANCE, 
            NoShapeSelectedState.INSTANCE, 
            NoChartSelectedState.INSTANCE, 
            EditableState.INSTANCE,
            MultiSheetState.INSTANCE
    });
    
    /**
     * @param states
     */
    private ClearPrintAreaAction(ActionState[] states) {
        super(states);
    }
    
    public void actionPerformed(ActionEvent e) {
        CalcWindow window = WindowManager.getActiveWindow();
        
        if (window != null) {
            BookView bookView = window.getBookView();
            SheetView sheetView = bookView.getActiveSheetView();
            Sheet sheet = bookView.getBook().getActiveSheet();
            CellRangeList oldPrintArea = null;
            // getPrintArea may return null when the sheet has no print area, so both snapshots
            // stay null in that case.
            CellRangeList rowUnits = sheet.getPrintArea();

            if (rowUnits != null) {
                oldPrintArea = rowUnits.copy();
            }
            
            // Page break mode and the break lists are captured as well as the print area, because
            // clearing the print area can change them. The "new" values are read again after the
            // change for the same reason.
            int oldPrintBreak = sheet.getPrintSetup().getPageBreakMode();
            PageBreakList oldColPrintBreakUnits = (PageBreakList) sheet.getColumnPageBreaks().clone();
            PageBreakList oldRowPrintBreakUnits = (PageBreakList) sheet.getRowPageBreaks().clone();
            
            // The cast picks the CellRangeList overload of setPrintArea for the null argument.
            sheet.setPrintArea((CellRangeList) null);
            
            CellRangeList newPrintArea = null;
            rowUnits = sheet.getPrintArea();
            
            if (rowUnits != null) {
                newPrintArea = rowUnits.copy();
            }
            
            int newPrintBreak = sheet.getPrintSetup().getPageBreakMode();
            PageBreakList newColPrintBreakUnits = (PageBreakList) sheet.getColumnPageBreaks().clone();
            PageBreakList newRowPrintBreakUnits = (PageBreakList) sheet.getRowPageBreaks().clone();
            
            // The row break list is passed before the column list, although the clones above are
            // taken in the other order.
            PrintAreaEdit edit = new PrintAreaEdit(bookView, sheet, oldPrintArea,
                    oldPrintBreak ,oldRowPrintBreakUnits, oldColPrintBreakUnits,
                    newPrintArea, newPrintBreak ,newRowPrintBreakUnits, 
                    newColPrintBreakUnits);
            
            bookView.beginEdit();
            bookView.postEdit(edit);
            bookView.endEdit();
            // When page breaks are shown, the whole book view is repainted. Otherwise only the
            // active sheet view is repainted.
            if (sheet.isPageBreakPreview() || sheet.isShowPageBreaks()) {
                bookView.repaint();
            } else {
                sheetView.repaint();
            }
        }
    }
}
