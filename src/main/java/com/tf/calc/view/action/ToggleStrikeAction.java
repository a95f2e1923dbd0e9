/*
 * Toggles strikethrough for the selection, on every selected sheet when several are selected and
 * otherwise on the active sheet. actionPerformed opens an edit on the book view. Across sheets it
 * collects each sheet's edit into one CompoundFormatEdit under batch update. strikeCell either
 * flips strikethrough in the in-cell editor's attributes or applies it to the sheet with a
 * ColorUndoableEdit that records the state before and after. An exception cancels the edit, and
 * batch update is always restored to its earlier value.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import javax.swing.text.SimpleAttributeSet;
import javax.swing.undo.UndoableEdit;

import com.tf.calc.doc.Book;
import com.tf.calc.doc.Sheet;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.SheetView;
import com.tf.calc.view.ui.EditorAttributes;
import com.tf.calc.view.undo.ColorUndoableEdit;
import com.tf.calc.view.undo.CompoundFormatEdit;
import com.tf.cvcalc.ctrl.ActionState;
import com.tf.cvcalc.view.AbstractBookView;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.MultiSheetState;
import com.tf.cvcalc.view.ui.text.CellStyleConstants;

/**
 * ToggleStrikeAction class performs the toggle strike of selected cells.
 */
public class ToggleStrikeAction extends CalcAction {
    
    /** an action Id for this action */
    public static final String ACTION_ID = "StrikeAction";
    
    /** this class has only one instance */
    public static ToggleStrikeAction INSTANCE = new ToggleStrikeAction(null);
    
    /**
     * Creates a action for the current window.
     * 
     * @param states
     */
    public ToggleStrikeAction(ActionState[] states) {
        super(ACTION_ID, states);
    }
    
    public void actionPerformed(ActionEvent e) {
        CalcWindow window = WindowManager.getActiveWindow();
        if (window == null) {
            return;
        }
        BookView bookView = window.getBookView();
        
        if (window != null) {
            Book book = bookView.getBook();
            
            // beginEdit is matched by endEdit or cancelEdit on every path inside the branches
            // below.
            bookView.beginEdit();
            
            // multiple sheets
            if (MultiSheetState.INSTANCE.isActive()) {
                // The earlier batch flag is saved so the finally block restores it, even when
                // strikeCell throws.
                boolean prevValue = book.isBatchUpdate();
                book.setBatchUpdate(true);
                
                // The compound edit is posted before any sheet is processed, and each sheet's edit
                // is added to it afterwards. Sheets for which strikeCell returns null add nothing.
                CompoundFormatEdit ce = new CompoundFormatEdit(bookView, book.getEditSupport());
                bookView.postEdit(ce);
                
                try {
                    for (int i = 0; i < book.getSheetCount(); i++) {
                        Sheet sheet = book.getSheet(i);
                        
                        if (sheet.isSelected()) {
                            UndoableEdit edit = strikeCell(window, sheet);
                            
                            if (edit != null) {
                                ce.addEdit(edit);
                            }
                        }
                    }
                    
                    ce.end();
                    bookView.endEdit();
                } catch (Exception exception) {
                    ce.end();
                    bookView.cancelEdit();
                } finally {
                    book.setBatchUpdate(prevValue);
                }
            }
            // single sheet
            else {
                try {
                    // When the view is editing a cell, strikeCell returns null, so no undoable
                    // edit is posted for in-cell text changes.
                    UndoableEdit edit = strikeCell(window, window.getActiveSheet());
                    
                    if (edit != null) {
                        bookView.postEdit(edit);
                    }
                    
                    bookView.endEdit();
                } catch (Exception exception) {
                    bookView.cancelEdit();
                }
            }
        }
        
        bookView.repaint();
    }
    
    /**
     * Strikes a cell of the sheet which is given as the parameter.
     * 
     * @param window application window
     * @param sheet Applies a format to one or more cell or char data in the sheet.
     * 
     * @return UndoableEdit
     */
    private UndoableEdit strikeCell(CalcWindow window, Sheet sheet) {
        ColorUndoableEdit ue = null;
        SheetView sheetView = (SheetView) (Object) window.getBookView().getSheetViewComponent();
        
        if (null != sheet) {
            // The row and column come from the book's active sheet, even when the sheet parameter
            // is another selected sheet. So the toggled value on every sheet follows the active
            // sheet's active cell.
            int row = window.getBook().getActiveSheet().getSelection().getActiveRow(); // active cell row
            int col = window.getBook().getActiveSheet().getSelection().getActiveColumn(); // active cell column
            AbstractBookView bookView = (AbstractBookView) window.getBookView();
            
            // While a cell is being edited, only the editor's attributes are flipped and null is
            // returned. Nothing in the sheet's cell formats is changed.
            if (bookView.isEditing()) {
                boolean isStrike = CellStyleConstants.isStrikeThrough(EditorAttributes.getAttributes(bookView));
                SimpleAttributeSet set = new SimpleAttributeSet();
                CellStyleConstants.setStrikeThrough(set, !isStrike);
                EditorAttributes.setAttributes(bookView, set);
            } else {
                
                // The edit covers the active range of this sheet's own selection, and its old
                // state is saved before the sheet is changed.
                ue = new ColorUndoableEdit("Strike", sheetView, sheet, sheet.getSelection().getActiveRange());
                ue.saveOldState();
                
                ue.end();
                
                // The new value is the opposite of the active cell's current font setting. If that
                // cell is not struck through, the whole selection is set to strikethrough,
                // whatever the other cells held before.
                sheet.setStrikethrough(!sheet.getFont(sheet.getCellFormat(row, col)).isStrikethrough());
                ue.saveNewState();
                
                bookView.requestFocus();
            }
        }
        
        return ue;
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
    
    protected String getMenuText() {
        return null;
    }
    
    protected int getMnemonicKey() {
        // -1 is returned here instead of a character from the mnemonics table.
        return -1;
    }
}
