/*
 * Hides the selected sheets, or only the active sheet, provided at least one visible sheet would
 * remain. When several sheets are selected, their indices are collected first and then each is
 * hidden through the book view. The window, the sheet tabs and StateUpdater are refreshed
 * afterwards. If hiding would leave no visible sheet, an error message is shown and nothing
 * changes.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

import com.tf.calc.doc.Book;
import com.tf.calc.doc.Messages;
import com.tf.calc.doc.Mnemonics;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.ui.BookUnprotectedState;
import com.tf.calc.view.ui.StateUpdater;
import com.tf.calc.view.util.CalcViewUtils;
import com.tf.cvcalc.ctrl.ActionState;
import com.tf.cvcalc.ctrl.DocumentOpenState;
import com.tf.cvcalc.ctrl.EditableState;
import com.tf.cvcalc.view.ViewUtils;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.CellSelectionState;
import com.tf.cvcalc.view.ui.NoChartSelectedState;
import com.tf.cvcalc.view.ui.NoShapeSelectedState;
import com.tf.cvcalc.view.ui.NotEditingState;
import com.tf.cvcalc.view.ui.SheetUnprotectedState;

public class HideSheetAction extends CalcAction {
    
    /** an action ID for this action */
    public static final String ACTION_ID = "format/sheet/hide";
    
    /** this class has only one instance */
    public final static HideSheetAction INSTANCE = new HideSheetAction(new ActionState[] {
            DocumentOpenState.INSTANCE, 
            NotEditingState.INSTANCE, 
            CellSelectionState.INSTANCE, 
            SheetUnprotectedState.INSTANCE, 
            BookUnprotectedState.INSTANCE, 
            NoShapeSelectedState.INSTANCE, 
            NoChartSelectedState.INSTANCE, 
            EditableState.INSTANCE 
    });
    
    public HideSheetAction(ActionState[] states) {
        super(ACTION_ID, states);
    }
    
    public void actionPerformed(ActionEvent e) {
        CalcWindow window = WindowManager.getActiveWindow();
        
        // Nothing happens when there is no active window.
        if (window != null) {
            BookView bookView = window.getBookView();
            Book book = window.getBook();
            // The guard below needs visible count strictly greater than this count. With 3 visible
            // sheets and 3 selected, the error message is shown. With 3 visible and 2 selected,
            // both selected sheets are hidden.
            int curSheetCnt = book.getSelectedSheetCount();
            
            // checks the number of the remaining sheet.
            if (book.getVisibleSheetCount() > curSheetCnt) {
                // hides the sheet
                if(book.isMultiSheetSelected()) {
                    // The array is sized by getSelectedSheetCount, so the loop below relies on
                    // exactly that many sheets reporting isSelected. If more did, the array write
                    // would overflow.
                    int [] idxs = new int[curSheetCnt];
                    
                    // The set to hide is fixed in this first pass, before any sheet is hidden. The
                    // hide loop therefore works from the selection as it stood.
                    for(int i=0,j=0;i<book.getSheetCount();i++) {
                        if(book.getSheet(i).isSelected() == true) {
                            idxs[j++] = i;
                        }
                    }
                    
                    for(int i=0;i<idxs.length;i++) {
                        bookView.hideSheet(book.getSheet(idxs[i]));
                    }
                    
                } else {
                    bookView.hideSheet(book.getActiveSheet());
                }
                
                // The refresh runs only after a successful hide. The error path leaves the window
                // as it was.
                ViewUtils.refreshWindow(window);
                bookView.refreshSheetTabs();
                StateUpdater.INSTANCE.update();
            } else {
                CalcViewUtils.showMessage("ID_MSG_SHEET_DELETE_NOT", JOptionPane.ERROR_MESSAGE);
            }
        }
    }
    
    protected String getIconPath() {
        return null;
    }
    
    protected String getDescription() {
        return Messages.getString("ID_DESC_HIDE_SHEET");
    }
    
    protected String getTooltip() {
        return null;
    }
    
    protected String getMenuText() {
        return Messages.getString("ID_MENU_ITEM_SHEET_HIDE");
    }
    
    protected int getMnemonicKey() {
        return Mnemonics.getString("ID_MNEMONIC_MENU_FORMAT_SHEET_HIDE").charAt(0);
    }
}
