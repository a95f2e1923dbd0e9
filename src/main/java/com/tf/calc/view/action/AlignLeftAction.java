/*
 * Implements a toggle on the "Formatting" toolbar that applies left alignment to the selected
 * cells or to the text of the selected shapes. actionPerformed reads whether this action's button
 * is selected, opens an edit on the BookView, and always closes it with commitEdit or cancelEdit.
 * When several sheets are selected, group mode is forced on for the loop and put back afterwards.
 * The edits of all selected sheets are gathered in one CompoundFormatEdit. alignShape does the
 * work for one sheet and returns a ColorUndoableEdit built for that sheet's current format.
 */
package com.tf.calc.view.action;

import com.tf.calc.ctrl.SheetEditCondition;
import com.tf.calc.doc.Book;
import com.tf.calc.doc.Messages;
import com.tf.calc.doc.Sheet;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.ui.CalcModeCondition;
import com.tf.calc.view.undo.ColorUndoableEdit;
import com.tf.calc.view.undo.CompoundFormatEdit;
import com.tf.common.manager.EnvironmentManager;
import com.tf.cvcalc.base.format.CellFormat;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.ctrl.DocumentOpenCondition;
import com.tf.cvcalc.ctrl.NotEditingCondition;
import com.tf.cvcalc.ctrl.ShapeSelectedCondition;
import com.tf.cvcalc.doc.SheetTextbox;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.ActiveWindowCondition;
import com.tf.cvcalc.view.ui.BaseAction;
import com.tf.cvcalc.view.ui.EditableCondition;
import com.tf.cvcalc.view.ui.FloatableToolBar;
import com.tf.cvcalc.view.ui.text.TextEditors;
import com.tf.drawing.ClientTextbox;
import com.tf.drawing.DrawingContainer;
import com.tf.drawing.DrawingShape;
import com.tf.drawing.IDrawingElementCollection;
import com.tf.drawing.IShapeList;

import java.awt.event.ActionEvent;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.undo.UndoableEdit;

/**
 * The Align Left action of CalcApplication.
 */
public class AlignLeftAction extends BaseAction {

    /** The action name for this action */
    public static final String ACTION_NAME = "AlignLeftAction";

    /** the only instance of AlignLeftAction */
    public static final AlignLeftAction ALIGN_LEFT = new AlignLeftAction(
    	new ActionCondition[] {DocumentOpenCondition.INSTANCE, ActiveWindowCondition.INSTANCE, SheetEditCondition.INSTANCE, 
	                  EditableCondition.INSTANCE, ShapeSelectedCondition.INSTANCE, CalcModeCondition.INSTANCE, 
	                  NotEditingCondition.INSTANCE});

    /**
     * Constructs a new instance of this action.
     */
    public AlignLeftAction( ActionCondition[] enablers ) {
        super(ACTION_NAME, enablers);
    }

    /**
     * {@inheritDoc}
     */
    public void actionPerformed(ActionEvent ae) {
        
        // With no active window there is no toolbar or book to act on, so the action does nothing.
        CalcWindow calcWindow = WindowManager.getActiveWindow();
        if( calcWindow == null) {
            return;
        }
        
        // bol is the selected state of the button bound to this action. For cells it picks LEFT
        // (selected) or GENERAL (not selected); it does not affect shape textboxes.
        FloatableToolBar content = ((FloatableToolBar) calcWindow.getRealWindow().getKong().getFloatableComponent("Formatting"));
        AbstractButton b = (AbstractButton) content.getButton(this);
        boolean bol = b.isSelected();

        Book book = calcWindow.getBook();
        BookView view = WindowManager.getActiveWindow().getBookView();
        // This opens the edit scope. Each branch below must end it with commitEdit on success or
        // cancelEdit on an exception, so a failure on any sheet leaves no edit half open.
        view.beginEdit();
        boolean isMultiSheet = book.isMultiSheetSelected();
        
        if(isMultiSheet) {
        	// The caller's group mode is saved here and restored in the finally block, so forcing
        	// it on for the loop does not leak past this action.
        	boolean sheetGroupMode = book.isGroupMode();
        	
        	book.setGroupMode(true);
        	// The compound edit is posted before the loop, so the per-sheet edits added to it form
        	// a single undo step across all selected sheets.
        	CompoundFormatEdit cfEdit = new CompoundFormatEdit(view, book.getSheetSelection());
        	view.postEdit(cfEdit);
        	try {
        		for(int i = 0; i < book.getSheetCount(); i++) {
        			Sheet sheet = book.getSheet(i);
        			
        			// Only selected sheets are aligned. For example, with three sheets and only
        			// the first and third selected, two edits are added.
        			if(sheet.isSelected() == false) {
        				continue;
        			}
        			UndoableEdit edit = alignShape(calcWindow, bol, sheet, view);
        			if(edit != null) {
        				cfEdit.addEdit(edit);
        			}
        		}
    			cfEdit.end();
        		view.commitEdit();
        	} catch (Exception e) {
    			// The compound edit is ended even on failure, so it is closed before the whole
    			// edit is cancelled.
    			cfEdit.end();
    			view.cancelEdit();
    		}
    		finally{
        		book.setGroupMode(sheetGroupMode);
        	}
        } else {
        	try {
        		// With a single sheet selected, only the active sheet is aligned, and its edit is
        		// posted directly.
        		UndoableEdit edit = alignShape(calcWindow, bol, calcWindow.getBook().getActiveSheet(), view);
        		view.postEdit(edit);
        		view.commitEdit();
        	} catch (Exception e) {
                view.cancelEdit();
            }
        }
        // The view is repainted after either branch, so cell and shape changes show at once.
        calcWindow.getBookView().repaint();

        // Focus goes back to an active text editor when there is one, and otherwise to the book
        // view.
        JComponent jc = TextEditors.getActiveEditor();
        if(jc != null) {
        	jc.requestFocus();
        } else {
        	calcWindow.getBookView().requestFocus();
        }
        // The actions are refreshed so their enabled and selected states follow the new alignment.
        view.updateActions();
    }

    /**
     * Applies left alignment to every selected textbox on the sheet, or to the selected cells when
     * no shape is selected, and returns the undo edit.
     */
    private UndoableEdit alignShape(CalcWindow calcWindow, boolean bol, com.tf.cvcalc.doc.AbstractSheet findActiveSheet, BookView view) {
    	ColorUndoableEdit edit = null;
    	Sheet sheet = (Sheet) findActiveSheet;
    	
		IShapeList sl = sheet.getShapeList();
		int count = sl.getSelectedCount();
		// The edit is created against the sheet's current format before any change. It is returned
		// for both the cell case and the shape case.
		edit = new ColorUndoableEdit("Left Alignment", view.getEditContext(), sheet, sheet.getFormatContext().getCurrentFormat());

		if(count < 1) {
			// no shape selected: the alignment is set on the selected cells
			edit.recordBefore();
			// The before state is recorded and the edit ended before the alignment change. The
			// after state is recorded only once the new alignment is applied.
			edit.end();

            if(bol) {
            	// A selected button sets alignment LEFT and an unselected one clears it to GENERAL.
            	sheet.setTextAlignment(CellFormat.LEFT);
            } else {
            	sheet.setTextAlignment(CellFormat.GENERAL);
            }
            edit.recordAfter();    	
		} else {

			// Only the first count entries of the selected shapes are visited, matching
			// getSelectedCount. Shapes without a client textbox are skipped.
			IDrawingElementCollection dec = sl.getSelectedShapes();

			for(int i = 0 ; i < count ; i ++ ){
				DrawingShape ishape = dec.get(i);

				ClientTextbox textBox = ishape.getClientTextbox();
				
				// Shape textboxes always get LEFT whatever the toggle state; each relays out
				// its text so the change shows at once.
				if(textBox != null) {
					((SheetTextbox)textBox).setAlignment(CellFormat.LEFT);
					((DrawingContainer)calcWindow.getBookView().getDrawingContainer()).getShapeView(ishape).getTextLayout().relayout();
				}
			}
		}
		
		return edit;
    }
    
    /** {@inheritDoc} */
    protected String getIconName() {
        // The icon path depends on whether the environment is mobile, choosing between the
        // 42-pixel and 18-pixel images.
        if(EnvironmentManager.isMobile() == true) {
            return "com/tf/common/images/mobile/align_left_42.png";
        } else {
        	return "com/tf/common/images/common_AlignLeft_18.png";
        }
    }

    /** {@inheritDoc} */
    protected String getDescription() {
    	return Messages.getString("ID_DESC_ALIGN_LEFT"); //$NON-NLS-1$
    }

    /** {@inheritDoc} */
    protected String getTooltip() {
    	return Messages.getString("ID_TOOLTIPS_ALIGN_LEFT"); //$NON-NLS-1$
    }
}
