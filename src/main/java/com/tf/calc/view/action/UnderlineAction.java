package com.tf.calc.view.action;

import com.tf.calc.ctrl.FormatCondition;
import com.tf.calc.doc.Book;
import com.tf.calc.doc.Sheet;
import com.tf.calc.doc.StringResources;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.SheetView;
import com.tf.calc.view.ui.CellEditorSupport;
import com.tf.calc.view.ui.ChartCondition;
import com.tf.calc.view.undo.ColorUndoableEdit;
import com.tf.calc.view.undo.CompoundFormatEdit;
import com.tf.calc.view.util.ViewUtils;
import com.tf.common.manager.PlatformManager;
import com.tf.common.util.IconPaths;
import com.tf.cvcalc.base.CalcPropertyChangeEvent;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.ctrl.DocumentCondition;
import com.tf.cvcalc.ctrl.FontCondition;
import com.tf.cvcalc.ctrl.ProtectionCondition;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.ViewerCondition;
import com.tf.cvcalc.view.ui.text.CellStyleConstants;
import com.tf.cvcalc.view.ui.text.CellTextPane;
import com.tf.cvcalc.view.ui.text.ShapeTextView;
import com.tf.drawing.IShapeList;

import java.awt.event.ActionEvent;

import javax.swing.JComponent;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.undo.UndoableEdit;

/**
 * Turn underline on or off for the selected cells
 */
public class UnderlineAction
	extends CalcAction {
	
	/**
	 * The action ID
	 */
	public static final String ACTION_ID = "UnderlineAction";

	/**
	 * Create a UnderlineAction
	 *
	 */
	public UnderlineAction(ActionCondition[] reservedApps) {
		super(ACTION_ID, reservedApps);
	}

	/**
	 * Get the icon path
	 * 
	 * @return the icon path
	 */
	protected String getIconPath() {
		if (PlatformManager.isMobile()) {
			return "com/tf/common/images/mobile/under_line_42.png";
		} else {
			return IconPaths.UNDERLINE;
		}
	}
	
	/**
	 * Get the description
	 *
	 * @return the description
	 */
	protected String getDescription() {
		return StringResources.get("ID_DESC_TEXT_UNDERLINE");
	}
	
	/**
	 * Get the tooltip
	 *
	 * @return the tooltip
	 */
	protected String getTooltip() {
		return StringResources.get("ID_TOOLTIPS_UNDERLINE");
	}
	
	/**
	 * Invoked when an action occurs.
	 *
	 * @param  event  Event which triggered this method call
	 */
	public void actionPerformed(ActionEvent event) {
		// The active window is cast and dereferenced before the null check below, so a missing
		// window fails here rather than being skipped.
		CalcWindow calcWnd = WindowManager.getActiveWindow();
		BookView bookView = calcWnd.getBookView();
		Sheet s = null;
		
		Book book = calcWnd.getBook();
		boolean bookSynchronizedField = false;
		
		if (calcWnd != null) {
			
			bookView.prepareEdit();
			// In group mode every selected sheet is toggled and the per-sheet edits are collected
			// into one compound edit, so a single undo reverts all sheets.
			if (book.isGroupMode()) {
				bookSynchronizedField = book.isSynchronized();
				
				// Synchronized mode is forced on while the sheets are changed; the caller's
				// setting is saved first and restored in the finally block on both success and
				// failure.
				book.setSynchronized(true);
				CompoundFormatEdit compoundEdit = new CompoundFormatEdit(bookView, book.getSelectedSheets());
				// The compound edit is posted before it is filled; end() is called on both the
				// success and the failure path, so it is always closed.
				bookView.postEdit(compoundEdit);
				
				try {
					// Toggle the underline for all of the selected sheets
									
					for (int i = 0; i < book.getSheetCount(); i++) {
						Sheet sheet = book.getSheet(i);
						if (sheet.isSelected()) {
							UndoableEdit rangeEdit = toggleUnderline(calcWnd, sheet);
							// A null edit means the change went to a text editor or a shape rather
							// than to cell formats, so there is nothing to add for undo.
							if (rangeEdit != null)
								compoundEdit.addEdit(rangeEdit);
						}
					}
					
					compoundEdit.end();
					bookView.editSucceeded();
				
				} catch (Exception e) {
					compoundEdit.end();
					bookView.editFailed();
				} finally {
					book.setSynchronized(bookSynchronizedField);
				}
			} else {
				try {
					// get the active sheet
					s=calcWnd.getActiveSheet();
					
					// Toggle the underline of the selection
					UndoableEdit cellEdit = toggleUnderline(calcWnd, s);
					if (cellEdit != null)
						bookView.postEdit(cellEdit);
					
					bookView.editSucceeded();
				} catch (Exception e) {
					bookView.editFailed();
				}
			}
		}
		
		bookView.repaint();
		
	}
	
	/**
	 * Toggle the underline for the selection of a sheet, return an undoable edit
	 * 
	 * @param  calcWnd  View component for which the action is intended
	 * @param	s Sheet for which the action is intended 
	 * @return an undoable edit
	 * 
	 */
	private UndoableEdit toggleUnderline(CalcWindow calcWnd, Sheet s) {
				
		ColorUndoableEdit undo=null;
		SheetView printView=(SheetView)(Object)calcWnd.getBookView().getActiveView();
		if (s!=null) {
			CellRange selectedRange = s.getSelectedRange();
			
			// Get the underline of the cell
			int cellUnderline = s.getCellFont(s.getCell(selectedRange.getActiveRow(), selectedRange.getActiveColumn())).getUnderline();
			boolean isUnderline;
			if (cellUnderline == 1) {
				isUnderline = true;
			} else {
				isUnderline = false;
			}
			
			BookView bookview=calcWnd.getBookView();
			// While a cell is being edited, the editor's character attributes decide the current
			// state instead of the cell font, and only the typed text is changed.
			if (bookview.isCellEditing()){
				if (CellStyleConstants.getUnderline(CellEditorSupport.getCharacterAttributes(bookview)) == 1) {
					isUnderline = true; 
				} else {
					isUnderline = false;
				}
				// create a new attribute set with opposite underline as the old one
				SimpleAttributeSet attrSet = new SimpleAttributeSet();
				CellStyleConstants.setUnderline(attrSet, isUnderline ? (byte) 0 : (byte) 1);
				CellEditorSupport.setCharacterAttributes(bookview, attrSet); 
			} else {
				JComponent editor=CellStyleConstants.getFocusedEditor();
				// When the grid itself has focus, selected shapes take priority over cells; only
				// the first selected shape is toggled.
				if (editor==bookview){
				    IShapeList allShapes = s.getSelectedShapes();
				    if(allShapes.getCount() > 0) {
				        ShapeTextView panel = ViewUtils.getShapeTextView(allShapes.getFirst(), bookview.getActiveView());
				        panel.setUnderline(!panel.isUnderline());
				        // Asks the shape text listener to commit the new shape text formatting.
				        CalcPropertyChangeEvent pce = new CalcPropertyChangeEvent(this, "shapeTextCommitRequest", null, null);
				        bookview.getShapeTextListener().propertyChange(pce);
				    } else {
	                    // set the underline of the selection to the opposite of the current value
	                    undo = new ColorUndoableEdit("Underline",printView,s,s.getSelectedRange().getRanges());
	                    // The old state is stored before the change and the new state after it, so
	                    // undo and redo can swap between the two snapshots.
	                    undo.storeOldState();
	                    undo.end();
	                    s.setUnderline(isUnderline ? (byte) 0 : (byte) 1);
	                    
	                    undo.storeNewState();
				    }
				} else {
				    // Any other focused editor is cast to CellTextPane; a component of another
				    // type causes a ClassCastException, which the callers turn into editFailed.
				    CellTextPane tc = (CellTextPane)editor;
                    if (CellStyleConstants.getUnderline(tc.getCharacterAttributes()) == 1) {
                        isUnderline = true; 
                    } else {
                        isUnderline = false;
                    }
                    // create a new attribute set with opposite underline as the old one
                    SimpleAttributeSet attrSet = new SimpleAttributeSet();
                    CellStyleConstants.setUnderline(attrSet, isUnderline ? (byte) 0 : (byte) 1);
                    // Passing false merges the underline into the existing attributes instead of
                    // replacing them.
                    tc.setCharacterAttributes(attrSet, false);
				}
				editor.repaint();
			}
			
		}
		return undo;
	}	
	
	/**
	 * The singleton instance of this action.
	 */
	public static final UnderlineAction INSTANCE = new UnderlineAction(new ActionCondition[] {DocumentCondition.INSTANCE, ViewerCondition.INSTANCE, FormatCondition.INSTANCE, FontCondition.INSTANCE, ChartCondition.INSTANCE, ProtectionCondition.INSTANCE} );
	
}
