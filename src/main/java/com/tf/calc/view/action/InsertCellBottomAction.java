/*
 * Inserts cells at the active cell. When the cell directly above the active cell is empty, it
 * inserts there without asking. Otherwise it opens the insert dialog. actionPerformed first stops
 * if the selection restriction applies to the sheet. In protection mode it also stops on a locked
 * active cell, after showing the protected message. The private helper shouldShiftCellDown chooses
 * between the direct insert and the dialog.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import com.tf.calc.ctrl.CalcStates;
import com.tf.calc.view.BookView;
import com.tf.calc.view.SheetView;
import com.tf.calc.view.util.CalcViewUtils;
import com.tf.cvcalc.ctrl.ActionState;
import com.tf.cvcalc.ctrl.DocumentOpenState;
import com.tf.cvcalc.ctrl.EditableState;
import com.tf.cvcalc.doc.AbstractSheet;
import com.tf.cvcalc.doc.Selection;
import com.tf.cvcalc.view.AbstractCalcWindow;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.NotEditingState;

public class InsertCellBottomAction extends CalcAction {
    
    public static final String ACTION_ID = "InsertCellBottomToggleAction";
    
    public static final InsertCellBottomAction INSTANCE = new InsertCellBottomAction(new ActionState[] {
            DocumentOpenState.INSTANCE,
            NotEditingState.INSTANCE,
            EditableState.INSTANCE
    });
    
    /**
     * @param states
     */
    private InsertCellBottomAction(ActionState[] states) {
        super(ACTION_ID, states);
        
    }
    
    protected String getIconPath() {
        return null;
    }
    
    protected String getDescription() {
        return null;
    }
    
    protected String getTooltip() {
        return null;
    }
    
    /**
     * The action does nothing when there is no active window.
     */
    public void actionPerformed(ActionEvent e) {
        AbstractCalcWindow window = WindowManager.getActiveWindow();
        
        if (window == null) {
            return;
        }
        
        BookView bookView = window.getBookView();
        SheetView sheetView = bookView.getActiveSheetView();
        AbstractSheet sheet = sheetView.getSheet();
        Selection sel = sheet.getSelection();
        
        if (sel.getRestriction().appliesTo(sheet)) {
            return;
        }
        
        boolean protectedMode = CalcStates.PROTECTION.isSet();
        if (protectedMode == true) {
            // Only the active cell's lock is checked, not the rest of the selection.
            if (sheet.getCellFormat(sel.getActiveRow(), sel.getActiveColumn()).isLocked() == true) {
                CalcViewUtils.showProtectedMessage(bookView.getBook());
                return;
            }
        }
        
        if(shouldShiftCellDown(sheet)) {
            // The target is the one-cell range at the row above the active cell. For active cell
            // B5 with B4 empty, insertCells receives B4's range.
            bookView.insertCells(sheetView, sheet.getRangeAt(sel.getActiveRow()-1, sel.getActiveColumn()).toRange(bookView.getBook()));
        } else {
            CalcViewUtils.showInsertDialog(e, bookView, sheetView);
        }
    }
    
    /**
     * @return true if the determined action should be insert cells down, false otherwise
     */
    private boolean shouldShiftCellDown(AbstractSheet sheet) {
        Selection sel = sheet.getSelection();
    
        // Row 0 is excluded here, so the row-1 lookups never ask for row -1. A multi-cell
        // selection always goes to the dialog.
        if (!sel.isSingleCell() || sel.getActiveRow() == 0) {
            return false;
        }
        
        if (sheet.getRangeAt(sel.getActiveRow()-1, sel.getActiveColumn()).hasContent() == false) {
            return true;
        } else {
            return false;
        }
    }
}
