/*
 * Toggles bold on whatever the active editor is working on. Depending on the state, that is the
 * cell editor's text, the text of selected shapes, an object editor, or the selected cell ranges.
 * actionPerformed wraps the work in a beginEdit/endEdit pair on the BookView. In group mode it
 * walks every selected sheet and gathers each sheet's undo edit into one CompoundFormatEdit;
 * otherwise it handles only the current sheet. applyBoldToEdit does the per-sheet work and returns
 * an undo edit only for the cell-range path, so the other paths post nothing. Any exception
 * cancels the view's edit instead of ending it.
 */
package com.tf.calc.view.action;

import com.tf.calc.ctrl.FormatStatePolicy;
import com.tf.calc.doc.Book;
import com.tf.calc.doc.CalcMessages;
import com.tf.calc.doc.Sheet;
import com.tf.calc.view.BookComponent;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcMainBean;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.ui.CalcViewStatePolicy;
import com.tf.calc.view.ui.CellEditorPanel;
import com.tf.calc.view.undo.ColorUndoableEdit;
import com.tf.calc.view.undo.CompoundFormatEdit;
import com.tf.calc.view.util.ShapeTextUtil;
import com.tf.common.manager.ApplicationManager;
import com.tf.common.util.CommonIcons;
import com.tf.cvcalc.base.BookActionEvent;
import com.tf.cvcalc.ctrl.ActionStatePolicy;
import com.tf.cvcalc.ctrl.DocumentStatePolicy;
import com.tf.cvcalc.ctrl.EditModeStatePolicy;
import com.tf.cvcalc.ctrl.TextEditStatePolicy;
import com.tf.cvcalc.view.EditorContext;
import com.tf.cvcalc.view.ui.AbstractCalcAction;
import com.tf.cvcalc.view.ui.EditorStatePolicy;
import com.tf.cvcalc.view.ui.text.FocusTracker;
import com.tf.cvcalc.view.ui.text.ObjectEditor;
import com.tf.cvcalc.view.ui.text.TextStyleSelection;
import com.tf.drawing.IShapeList;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JTextArea;
import javax.swing.JTextPane;
import javax.swing.undo.UndoableEdit;

public class BoldFontAction extends AbstractCalcAction {
	public static final String ACTION_KEY = "BoldAction";

	/**
	 * Shared instance whose six state policies are passed to the superclass together with
	 * ACTION_KEY.
	 */
	public static final BoldFontAction INSTANCE = new BoldFontAction(new ActionStatePolicy[] { DocumentStatePolicy.INSTANCE,
			EditorStatePolicy.INSTANCE, FormatStatePolicy.INSTANCE, TextEditStatePolicy.INSTANCE, CalcViewStatePolicy.INSTANCE, 
			EditModeStatePolicy.INSTANCE });

	public BoldFontAction(final ActionStatePolicy[] actionStatePolicies) {
		super(ACTION_KEY, actionStatePolicies);
	}

	/**
	 * Each branch closes the edit opened below: endEdit on success, cancelEdit if an exception
	 * escapes. The view is repainted in every case that reaches past the null-editor check.
	 */
	public void actionPerformed(ActionEvent ev) {
		CalcWindow editor = EditorContext.getActiveEditor();
		if (editor == null) {
			return; // there is no OPEN book, editor...
		}

		BookView myBookView = editor.getBookView();
		Book book = myBookView.getDocument();

		// Opened before branching so both the group and single-sheet paths can close it in their
		// own success or failure handling.
		myBookView.beginEdit();

		if (book.isGroupMode() == true) {
			// The user's setting is saved so the finally block can restore it even when a sheet
			// throws, while auto-calculation is forced on during the change.
			boolean autoCalc = book.isAutoCalculation();
			book.setAutoCalculation(true);
			CompoundFormatEdit compoundEdit = new CompoundFormatEdit(
					myBookView, book.getUndoContext());
			// The compound edit is posted first and filled afterwards with one child edit per
			// selected sheet.
			myBookView.postEdit(compoundEdit);
			try {
				// apply to every selected sheet of the group
				for (int i = 0; i < book.getSheetCount(); i++) {
					Sheet sheet = book.getSheet(i);
                    
					if (sheet.isSelected() == true) {
						// A null result means the change went through the text pane, a shape or an
						// object editor, so the sheet contributes no child edit.
						UndoableEdit sheetCompoundEdit = applyBoldToEdit(ev, editor, sheet);
						if (null != sheetCompoundEdit) {
	                        compoundEdit.addEdit(sheetCompoundEdit);
	                    }
					}
				}
				// end() runs on both the success and the exception path, so the compound edit is
				// always closed before the view edit is ended or cancelled.
				compoundEdit.end();
				myBookView.endEdit();
			} catch (Exception ex) {
				compoundEdit.end();
				myBookView.cancelEdit();
			} finally {
				book.setAutoCalculation(autoCalc);
			}
		} else {
			try{
					// Outside group mode only the editor's current sheet is affected, and its edit
					// is posted directly.
					UndoableEdit colorUndoableEdit = applyBoldToEdit(ev, editor, editor.getCurrentSheet());
					if (null != colorUndoableEdit) {
                        myBookView.postEdit(colorUndoableEdit);  
                    } 
					myBookView.endEdit();
			} catch(Exception e){
				myBookView.cancelEdit();
			}
		}
		myBookView.repaint();

	}

    /**
     * Returns null when sheet is null or when the text, shape or object path is taken; only the
     * plain cell-range path yields a recorded ColorUndoableEdit.
     */
    private UndoableEdit applyBoldToEdit(ActionEvent ev, CalcWindow editor, Sheet sheet) {
        ColorUndoableEdit colorUndoableEdit = null;
        BookComponent book = (BookComponent) (Object) editor.getBookView().getBookComponent();
        if (sheet != null) {
        	// The active cell is read here but used only by the cell path, where its font decides
        	// the new bold value.
        	int col = sheet.getSelectionInfo().getActiveColumn();
        	int row = sheet.getSelectionInfo().getActiveRow();
        	BookView bookView = editor.getBookView();
        	if( bookView.isCellEditing() ) {
        		// while a cell is edited the style goes to the text pane
        		CalcMainBean mainBean = (CalcMainBean)editor.getMainBean();
        		CellEditorPanel cellEditor = mainBean.getCellEditor();
        		if( cellEditor != null ) {
        			JTextArea textArea = cellEditor.getTextArea();
        			// If the cell editor's text area has focus, its selection is copied to the
        			// book's text pane, so the pane's "font-bold" action affects the same
        			// characters.
        			boolean focusEventOn = textArea.hasFocus();
        			JTextPane pane = ((BookComponent) (Object) bookView.getBookComponent()).getTextEditor().getTextPane();
        			if( focusEventOn ) {
        				pane.select(textArea.getSelectionStart(), textArea.getSelectionEnd());
        			}
        			
        			// The event source is switched to the pane before invoking the pane's own
        			// "font-bold" action from its action map.
        			ev.setSource(pane);
                    Action action = pane.getActionMap().get("font-bold");
        			action.actionPerformed(ev);
        		}
        	} else {
        	    // Outside cell editing, the current focus owner decides whether shapes, cells or
        	    // an object editor are changed.
        	    JComponent component = FocusTracker.getFocusOwner();
        	    if(component == bookView) {
        	        IShapeList shpList = sheet.getShapeList();
        	        
        	        // With shapes selected, a nested beginEdit/endEdit surrounds the change, and
        	        // the text is committed by sending a "shapeTextCommitRequest" event to the
        	        // view's event handler.
        	        if(shpList.getSelectedCount() > 0) {
        	            bookView.beginEdit();
        	    
        	            TextStyleSelection selection = ShapeTextUtil.getTextStyle(shpList.getSelectedShapes(), bookView.getBookComponent());
        	            // The new state is the inverse of the combined style of the selected
        	            // shapes: if isBold reports true, every selected shape is set to non-bold.
        	            boolean isBold = selection.isBold(); 
        	            selection.setBold(!isBold);
        	            
        	            BookActionEvent bookActionEvent = new BookActionEvent(this, "shapeTextCommitRequest", null, null);
        	            bookView.getBookEventHandler().propertyChange(bookActionEvent);
        	            
        	            bookView.endEdit();
					} else {

						// The active cell's font alone decides the new value. If it is bold, the
						// whole selection becomes non-bold, including cells that were not bold.
						boolean semaphore = sheet.getFont(sheet.getCell(row, col)).isBold();

						colorUndoableEdit = new ColorUndoableEdit("Bold",
								book, sheet, sheet.getSelectionInfo().getRanges());
						// The before state of the selected ranges is captured before setBold and
						// the after state right after it, which is what lets the edit swap between
						// the two.
						colorUndoableEdit.recordBefore();
						colorUndoableEdit.end();
						sheet.setBold(!semaphore);
						colorUndoableEdit.recordAfter();
					}
        		} else {
        			// A focus owner that is not the book view is cast to ObjectEditor, and its
        			// "font-bold" action is invoked with the event re-sourced to it.
        			ObjectEditor ooe = (ObjectEditor)component;
        			ev.setSource(ooe);
                    Action action = ooe.getActionMap().get("font-bold");
                    action.actionPerformed(ev);
        		}
        		// Focus goes back to the component that owned it, for the shape, cell and object
        		// paths alike.
        		component.requestFocus();
       		}
        }
        return colorUndoableEdit;
    }


	protected String getDescription() {
		return CalcMessages.getString("ID_DESC_BOLD_FONT");
	}

	/**
	 * The mobile build gets its own larger icon; every other build uses the shared bold icon.
	 */
	protected String getIconPath() {
		if (ApplicationManager.isMobile()) {
			return "com/tf/common/images/mobile/bold_42.png";
		} else {
			return CommonIcons.BOLD_ICON;
		}
	}

	protected String getTooltip() {
		return CalcMessages.getString("ID_TOOLTIPS_BOLD");
	}
}
