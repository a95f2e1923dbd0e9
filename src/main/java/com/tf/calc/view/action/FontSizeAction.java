/*
 * Applies the font size from the font-size combo box to whatever is being edited: a cell editor's
 * text, the text of selected shapes, a focused text pane, or the selected cells. actionPerformed
 * opens an edit on the book view and calls createFontSizeEdit for the active sheet. In group mode
 * it also calls it for every other group-selected sheet and gathers the results under a
 * GroupSheetEdit. Only the cell path returns an undoable SheetFormatEdit; the other paths change
 * text directly and return null. Afterwards a cellFontSize property change goes to the window, and
 * the view repaints.
 */
package com.tf.calc.view.action;

import com.tf.calc.doc.Book;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.Sheet;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcBookWindow;
import com.tf.calc.view.GridController;
import com.tf.calc.view.ui.CellEditorSupport;
import com.tf.calc.view.ui.FontSizeComboState;
import com.tf.calc.view.ui.UnprotectedSheetState;
import com.tf.calc.view.undo.GroupSheetEdit;
import com.tf.calc.view.undo.SheetFormatEdit;
import com.tf.calc.view.util.ShapeTextUtils;
import com.tf.cvcalc.base.CalcPropertyChangeEvent;
import com.tf.cvcalc.base.format.FormatMessages;
import com.tf.cvcalc.ctrl.ActionState;
import com.tf.cvcalc.ctrl.EditableDocumentState;
import com.tf.cvcalc.ctrl.NormalViewState;
import com.tf.cvcalc.ctrl.TextFormatState;
import com.tf.cvcalc.doc.SheetModel;
import com.tf.cvcalc.view.ViewUtils;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.ActiveWindowState;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.EditableComboBox;
import com.tf.cvcalc.view.ui.text.CellTextPane;
import com.tf.cvcalc.view.ui.text.TextComponents;
import com.tf.drawing.IShapeList;

import java.awt.event.ActionEvent;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.undo.UndoableEdit;

/**
 * This class made for setting text size in current cell.
 * 
 */
public class FontSizeAction extends CalcAction {
    public static final String NAME = "FontSizeAction";
    /**
     * Shared instance; FontSizeComboState joins the editable, active-window, text-format,
     * unprotected-sheet and normal-view states.
     */
    public static final FontSizeAction INSTANCE = 
    	new FontSizeAction(new ActionState[]{
			EditableDocumentState.INSTANCE, 
			ActiveWindowState.INSTANCE, 
			TextFormatState.INSTANCE, 
			UnprotectedSheetState.INSTANCE,
			NormalViewState.INSTANCE,
			FontSizeComboState.INSTANCE
		});
	
    public FontSizeAction(ActionState[] states) {
        super(NAME, states);
    }

    /**
     * {@inheritDoc}
     */
    public void actionPerformed(ActionEvent e) {
        CalcBookWindow cv = (CalcBookWindow) WindowManager.getActiveWindow();
        System.out.println("FontSizeAction.actionPerformed()");

        if (cv == null) return;
        BookView bookview = cv.getBookView();
                
        Book book = bookview.getBookModel();
        Sheet sheet = null;

            
        bookview.beginEdit();
        // Group mode locks the book and records a single GroupSheetEdit; the lock flag is restored
        // in finally.
        if (book.isGroupMode()) {
            boolean origLock = book.isLocked();
            book.setLocked(true);

            GroupSheetEdit multiEdit = 
                new GroupSheetEdit(bookview, book.getActiveSheetIndex());
            bookview.addEdit(multiEdit);
            
            try{
                UndoableEdit undoable;
                
                // The active sheet is handled first, and the loop skips its index so it is not
                // changed twice.
                undoable = createFontSizeEdit(e,book.getActiveSheet());
                multiEdit.addEdit(undoable);            

                int sheetCnt = book.getSheetCount();                
                
                for (int i = 0; i < sheetCnt; i++) {
                    SheetModel tempSheet = book.getSheet(i);

                    if(tempSheet.isGroupSelected() && i != book.getActiveSheetIndex()){
                        undoable = createFontSizeEdit(e,book.getSheet(i));
                        if (undoable != null) {
                            multiEdit.addEdit(undoable);
                        }
                    }
                }
                
                multiEdit.end();
                bookview.endEdit();
            } catch (Exception ex) {
                multiEdit.end();
                bookview.cancelEdit();
            } finally {
                book.setLocked(origLock);
            }
        } else {
            
        	try {
                UndoableEdit undoable;
                undoable = createFontSizeEdit(e,book.getActiveSheet());
                if (undoable != null) {
                    bookview.addEdit(undoable);
                }
				bookview.endEdit();
			} catch (Exception e1) {
				bookview.cancelEdit();
			}
            
        }


		// Notifies the window under the property name cellFontSize, with null old and new values,
		// after the edit has been ended or cancelled.
		cv.propertyChange(new CalcPropertyChangeEvent(this, "cellFontSize", null, null));
        
        bookview.repaint();
    }
    
    /**
     * Builds the font size change for one sheet from the combo box that fired the event. It
     * returns null when there is no active window, the combo was not edited, the book view is
     * missing or hidden, the size is out of range, parsing fails, or the change went to text
     * rather than cells. Sizes from 1 to 409 are accepted: "12" passes, while "0" or "410" shows a
     * warning and selects the combo text. "abc" throws while parsing, is caught, shows the same
     * warning and resets the combo.
     */
    public UndoableEdit createFontSizeEdit(ActionEvent e,Sheet sheet){
        CalcBookWindow cv = (CalcBookWindow) WindowManager.getActiveWindow();

        if (cv == null) return null;
        // The event source must be an EditableComboBox; any other source fails this cast before
        // the try block.
        EditableComboBox combo = (EditableComboBox) e.getSource();

        if (!combo.isEdited()) return null;

        BookView bookview = cv.getBookView(); 
        
        if(bookview == null || (!bookview.isVisible())){
            return null;
        }
        
        SheetFormatEdit multiOpEdit = null;

        try {
            // The entry is parsed as an int for the range check and for shape text, then again as
            // a short for cells and text attributes; once inside 1 to 409, the value fits a short.
            int index = new Integer((String) combo.getSelectedItem()).intValue();
            if (index < 1 || index > 409){
                ViewUtils.showMessage(FormatMessages.getMessage(0), JOptionPane.WARNING_MESSAGE);
                combo.getEditor().selectAll();
                return null;
            }
            short fontSize = Short.parseShort((String) combo.getSelectedItem());

            // During cell editing the size is applied to the editor's text as attributes, and no
            // undoable edit is built here.
            if(bookview.isCellEditing()) {
                SimpleAttributeSet aset = new SimpleAttributeSet();
                TextComponents.setFontSize(aset, fontSize);
                CellEditorSupport.applyAttributes(bookview, aset);
                TextComponents.getFocusedComponent().requestFocus();
            } else {
                JComponent comp = TextComponents.getFocusedComponent();
 
                // When the book view itself has focus, selected shapes take priority over the cell
                // selection.
                if(comp == bookview) {
                    IShapeList iShapeList =  sheet.getShapeList();
                    int size = iShapeList.getSelectedShapeCount();
                    
                    if(size>0){
                        ShapeTextUtils.getTextController(iShapeList.getSelectedShapes(),bookview.getController()).setFontSize(index);
                        CalcPropertyChangeEvent e1 = new CalcPropertyChangeEvent(this, "shapeTextCommitRequest", null, null);
                        bookview.getShapeManager().propertyChange(e1);
                        
                    }else{
                        GridController gCtrl = bookview.getGridController();
                        
                        // The selected ranges are snapshotted before and after the change. Row
                        // heights are recalculated after the new size is set and before the after
                        // snapshot, so the snapshot includes them.
                        multiOpEdit = new SheetFormatEdit("Font Size", gCtrl, sheet, sheet.getSelection().getRanges());
                        multiOpEdit.saveBefore();
                        multiOpEdit.end();

                        sheet.setFontSize(fontSize);

                        gCtrl.updateRowHeights(sheet);

                        gCtrl.updateView(sheet);
                        multiOpEdit.saveAfter();
                    }
                } else {
                    // Any other focused component is treated as a CellTextPane; the size is merged
                    // into the attributes of its selected characters rather than replacing them.
                    SimpleAttributeSet aset = new SimpleAttributeSet();
                    TextComponents.setFontSize(aset, fontSize);
                    CellTextPane ctrl = ((CellTextPane)comp);
                    ctrl.setCharacterAttributes(aset, false);
                }
                
                comp.requestFocus();
            }

        } catch (Exception re) {
            ViewUtils.showMessage(FormatMessages.getMessage(0), JOptionPane.WARNING_MESSAGE);
            combo.resetSelection(true);
        } finally {
            // This runs on every path through the try, including the early return for an
            // out-of-range size, so focus ends on the book view.
            bookview.requestFocus();
        }

        return multiOpEdit;
    }
    protected String getIconPath(){
        return null;
    }

    protected String getDescription() {
        return CalcStrings.getString("ID_DESC_SET_FONT_SIZE");
    }

    protected String getTooltip() {
        return CalcStrings.getString("ID_TOOLTIPS_FONT_SIZE");
    }

}
