/*
 * Applies right alignment to the selected cells, or to the text boxes of selected shapes, and
 * records the change for undo. actionPerformed reads whether the toolbar toggle is pressed and
 * opens an edit on the book view. It then calls createAlignmentEdit once for the active sheet, or
 * once for each group-selected sheet in group mode, gathering the results under a GroupSheetEdit.
 * createAlignmentEdit chooses between cells and shapes by the sheet's selected shape count. Once
 * the edit closes, the view repaints, focus returns to the focused text component or the book
 * view, and the format state is refreshed.
 */
package com.tf.calc.view.action;

import com.tf.calc.ctrl.CellFormatState;
import com.tf.calc.doc.Book;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.Sheet;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcBookWindow;
import com.tf.calc.view.ui.UnprotectedSheetState;
import com.tf.calc.view.undo.GroupSheetEdit;
import com.tf.calc.view.undo.SheetFormatEdit;
import com.tf.common.manager.EnvironmentManager;
import com.tf.cvcalc.base.format.CellFormat;
import com.tf.cvcalc.ctrl.ActionState;
import com.tf.cvcalc.ctrl.EditableDocumentState;
import com.tf.cvcalc.ctrl.NormalViewState;
import com.tf.cvcalc.ctrl.TextFormatState;
import com.tf.cvcalc.doc.CellTextbox;
import com.tf.cvcalc.doc.SheetModel;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.ActionToolBar;
import com.tf.cvcalc.view.ui.ActiveWindowState;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.NotEditingState;
import com.tf.cvcalc.view.ui.text.TextComponents;
import com.tf.drawing.ClientTextbox;
import com.tf.drawing.DrawingController;
import com.tf.drawing.DrawingShape;
import com.tf.drawing.IShapeList;
import com.tf.drawing.ShapeSelection;

import java.awt.event.ActionEvent;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.undo.UndoableEdit;

/**
 * This class made for changing text layout to align right
 * 
 */
public class AlignRightAction extends CalcAction {

    public static final String NAME = "AlignRightAction";
    /**
     * Shared instance built with the states the action depends on: editable document, active
     * window, cell and text formatting, not editing, unprotected sheet and normal view.
     */
    public static final AlignRightAction INSTANCE = 
    	new AlignRightAction(new ActionState[] {EditableDocumentState.INSTANCE, ActiveWindowState.INSTANCE,
    			CellFormatState.INSTANCE, NotEditingState.INSTANCE, TextFormatState.INSTANCE,
    			UnprotectedSheetState.INSTANCE, NormalViewState.INSTANCE});

    public AlignRightAction(ActionState[] states) {
        super(NAME, states);
    }

    /**
     * {@inheritDoc}
     */
    public void actionPerformed(ActionEvent e) {
    	   	
        CalcBookWindow control = (CalcBookWindow) WindowManager.getActiveWindow();
        Book book = null;

        if (control == null)
            return;
        
        book = control.getBook();

        ActionToolBar tb = (ActionToolBar) control.getRealWindow()
                	.getKong().getFloatableComponent("Formatting");
        // The toggle's state after the click decides the result: pressed sets RIGHT, released
        // resets the cells to GENERAL.
        boolean selected = ((AbstractButton) tb.getButton(this)).isSelected();
        BookView bookView = WindowManager.getActiveWindow().getBookView();

        // Both branches below close this edit, with endEdit on success or with cancelEdit when an
        // exception reaches their catch.
        bookView.beginEdit();

        if (book.isGroupMode()) {
            boolean origLock = book.isLocked();
            // The book stays locked while the sheets change, and the previous lock flag is
            // restored in finally, even when an edit throws.
            book.setLocked(true);

            GroupSheetEdit multiEdit = 
                new GroupSheetEdit(bookView, book.getActiveSheetIndex());
            // The group edit is registered before it is filled; end() is called on it on both the
            // success and the failure path.
            bookView.addEdit(multiEdit);
            
            try{
                UndoableEdit undoable;
                
                int sheetCnt = book.getSheetCount();                
                Sheet sheet = null;
                
                for (int i = 0; i < sheetCnt; i++) {

                	sheet = book.getSheet(i);                    

                    // Every group-selected sheet is processed in sheet order, the active one
                    // included; a null edit is skipped.
                    if(sheet.isGroupSelected()) { // sheet belongs to the selected group
                    	undoable = createAlignmentEdit(control, selected, sheet, bookView);
                    	if (undoable != null) 
                    		multiEdit.addEdit(undoable);
                    }
                }
                
                multiEdit.end();
                bookView.endEdit();
            } catch (Exception ex) {
                multiEdit.end();
                bookView.cancelEdit();
            } finally {
                book.setLocked(origLock);
            }
        } else {
            
        	try {
                UndoableEdit edit = createAlignmentEdit(control, selected, control.getBook().getActiveSheet(), bookView);
                bookView.addEdit(edit);
				bookView.endEdit();
			} catch (Exception e1) {
				bookView.cancelEdit();
			}
            
        }

        control.getBookView().repaint();
        
        // Focus goes back to the focused text component when there is one, otherwise to the book
        // view.
        JComponent comp = TextComponents.getFocusedComponent();
        
        if(comp != null)
        	comp.requestFocus();
        else
        	control.getBookView().requestFocus(); 
        
        
        bookView.updateFormatState();
    }

    /**
     * Builds the alignment edit for one sheet. With no selected shapes it snapshots the selected
     * ranges, changes the horizontal alignment and snapshots again. With one or more selected
     * shapes it sets RIGHT on each shape that has a text box, whatever the button state, and
     * refreshes that shape's text view.
     */
    private UndoableEdit createAlignmentEdit(CalcBookWindow control, boolean selectedOn , SheetModel docModel, BookView bookview){
        
    	Sheet sheet = (Sheet) docModel;
        IShapeList list =  sheet.getShapeList();
        int size = list.getSelectedShapeCount();
        
        SheetFormatEdit multiEdit = new SheetFormatEdit("Right Alignment", bookview.getGridController(), sheet, sheet.getSelection().getRanges());

		if( size < 1){
			// The snapshots bracket the change: the before state first, then the new alignment,
			// then the after state.
			multiEdit.saveBefore();
			multiEdit.end();

            if (selectedOn) {
                sheet.setHorizontalAlignment(CellFormat.RIGHT); // right-alignment flag
            } else {
                // An unpressed button resets horizontal alignment to GENERAL instead of choosing
                // another alignment.
                sheet.setHorizontalAlignment(CellFormat.GENERAL); // RESET All
            }

            multiEdit.saveAfter();
		}else{
			
			ShapeSelection screen = list.getSelectedShapes();
			DrawingShape shape;

			for(int i=0 ;i < size; i++){
				shape = screen.getShape(i);
				
				ClientTextbox textbox = shape.getClientTextbox();
				if (textbox != null) {
					((CellTextbox) textbox).setAlignment(CellFormat.RIGHT);
					((DrawingController) control.getBookView().getController()).getShapeView(shape).getTextView().refresh();
				}
			}

		}
	

        return multiEdit;
    }


    /**
     * Mobile environments get the larger icon; others get the toolbar-sized one.
     */
    protected String getIconPath(){
        if(EnvironmentManager.isMobile()){
            return "com/tf/common/images/mobile/align_right_42.png";
        }else{
            return "com/tf/common/images/common_AlignRight_18.png";
        }
    }

    protected String getDescription() {
        return CalcStrings.getString("ID_DESC_ALIGN_RIGHT");
    }

    protected String getTooltip() {
        return CalcStrings.getString("ID_TOOLTIPS_ALIGN_RIGHT");
    }
}
