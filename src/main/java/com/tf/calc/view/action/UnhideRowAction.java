package com.tf.calc.view.action;

import com.tf.calc.ctrl.RowUnhideCondition;
import com.tf.calc.doc.Book;
import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.Sheet;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.ui.CalcViewCondition;
import com.tf.calc.view.undo.CompoundFormatEdit;
import com.tf.calc.view.undo.RowHiddenEdit;
import com.tf.cvcalc.base.CVPropertyChangeEvent;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.ctrl.EditableCondition;
import com.tf.cvcalc.ctrl.WritableCondition;
import com.tf.cvcalc.doc.OutlineProtection;
import com.tf.cvcalc.doc.Selection;
import com.tf.cvcalc.view.RowHeightUtil;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.ActiveWindowCondition;
import com.tf.cvcalc.view.ui.BaseCalcAction;
import com.tf.cvcalc.view.ui.NormalViewCondition;
import com.tf.cvcalc.view.ui.RowColumnCondition;
import com.tf.cvcalc.view.ui.SheetViewCondition;
import com.tf.cvcalc.view.ui.UnprotectedSheetCondition;
import com.tf.cvcalc.view.ui.WorkbookStructureCondition;

import java.awt.event.ActionEvent;

import javax.swing.undo.UndoableEdit;

/**
 * Unhide row of the current sheet.
 */
public class UnhideRowAction extends BaseCalcAction {

	public static final String ACTION_NAME = "format/row/unhide"; //$NON-NLS-1$
	public static final UnhideRowAction INSTANCE = new UnhideRowAction( new ActionCondition[] { 
			EditableCondition.INSTANCE,
			ActiveWindowCondition.INSTANCE,
			RowUnhideCondition.INSTANCE, 
			SheetViewCondition.INSTANCE,
			RowColumnCondition.INSTANCE,
			UnprotectedSheetCondition.INSTANCE,
			CalcViewCondition.INSTANCE,
			NormalViewCondition.INSTANCE,
			WorkbookStructureCondition.INSTANCE,
			WritableCondition.INSTANCE});

	/**
	 * Constructor.
	 * 
	 * @param controllerClass  a class of the controller.
	 */
	public UnhideRowAction(ActionCondition[] controllerClass) {
		super(ACTION_NAME, controllerClass);
	}

	/**
	 * {@inheritDoc}
	 */
	public void actionPerformed(ActionEvent event) {

		CalcWindow window = WindowManager.getActiveWindow();
		if (window == null) {
			return;
		}

		BookView bookView = window.getBookView();
		Book book = bookView.getBookDocument();
		// Every path below must close this edit with endEdit or cancelEdit.
		bookView.beginEdit();

		// 그룹의 열고 닫기 상태의 자동 변경을 막아준다.
		if (book.isGroupMode()) {
			// The previous lock is saved and restored in finally, so a nested caller's lock
			// survives.
			boolean prevLock = book.isOutlineStateLocked();
			book.setOutlineStateLocked(true);
			// In group mode, edits for all selected sheets are collected into one compound undo
			// step.
			CompoundFormatEdit undo = new CompoundFormatEdit(bookView, book.getActiveSheetIndex());
			bookView.postEdit(undo);
			try {
				for (int i = 0; i < book.getSheetCount(); i++) {
					if (book.getSheet(i).isSelected()) {
						// Null selection makes each sheet use the active sheet's selection.
						UndoableEdit edit = createUnhideEdit((Selection) null,
								book.getSheet(i), false);
						if (edit != null) {
							undo.addEdit(edit);
						}
					}
				}
				undo.end();
				bookView.endEdit();
			} catch (Exception e) {
				undo.end();
				bookView.cancelEdit();
			} finally {
				// 상태를 원래대로 돌려준다.
				book.setOutlineStateLocked(prevLock);
			}
		} else {
			try {
				UndoableEdit edit = createUnhideEdit((Selection) null,
						book.getActiveSheet(), false);
				if (edit != null) {
					bookView.postEdit(edit);
				}
				bookView.endEdit();
			} catch (Exception e) {
				bookView.cancelEdit();
			}
		}

		// 보기 좋게 크기를 재조정한다.
		window.propertyChange(new CVPropertyChangeEvent(this,
				"hiddenAttributeChanged", null, bookView
						.getCurrentSheet().getSelection()));

		// Revalidate only when the sheet reports layout changes; repaint always.
		if (bookView.getCurrentSheet().needsRevalidate()) {
			bookView.revalidate();
		}
		bookView.repaint();
	}
	
	/**
	 * Makes Undo elements and adjusts hidden status for selection. 
	 * @param subSelection Selection to adjust hidden status. If specify null, current selection
	 * 					of the active sheet will be used
	 * @param currentSheet Current sheet instance. 
	 * @param sequenceNumber Passed on to the sheet together with the selection.
	 * @return UndoEdit
	 */
   public UndoableEdit createEdit(Selection subSelection, Sheet currentSheet, boolean sequenceNumber) {
       return createUnhideEdit(subSelection, currentSheet, sequenceNumber);
   }

   public UndoableEdit createUnhideEdit(Selection subSelection, Sheet currentSheet, boolean sequenceNumber){

		// Returns null without an active window; callers skip null edits.
		CalcWindow calcWindow = WindowManager.getActiveWindow();
		if(calcWindow == null ){
			return null;
		}
		
		Sheet activeSheet = calcWindow.getActiveSheet();
		boolean isMultipleSelection = subSelection != null;

		//cannot unhide under outline protection
		OutlineProtection outlineProtection = activeSheet.getOutlineProtection();
		// Outline protection blocks only the single-selection case; an explicit sub-selection
		// bypasses this check.
		if(!isMultipleSelection && outlineProtection != null 	&& outlineProtection.isProtected()){
			return null;
		}
		
    	Selection selection = null;
    	if(subSelection == null){	// subSelection is null means ACTIVE selection
    		selection = activeSheet.getSelection();
    	} else {	
    		// this case is for that which has several selections
    		selection = subSelection;
    	}
    	
    	BookView bookView = calcWindow.getBookView();
	    // The edit captures row bounds from the selection before rows change, so recordBefore must
	    // come before setRowsHidden.
	    RowHiddenEdit unhideEdit = new RowHiddenEdit(bookView.getSheetView(), currentSheet, selection,
	    		selection.getRowBounds(currentSheet), selection.getType());
	    unhideEdit.recordBefore();
    	currentSheet.setRowsHidden(selection, false, sequenceNumber);

	    for (int i = 0; i < selection.getRangeCount(); i++) {
		    // Row heights are recomputed for each range because newly shown rows may need their
		    // sizes adjusted.
		    RowHeightUtil.adjustRowHeights(currentSheet, selection.getRange(i), false);
	    }

	    // recordAfter must follow the height adjustment so undo and redo restore both visibility
	    // and heights.
	    unhideEdit.recordAfter();
	    if (currentSheet.needsRevalidate()) {
			bookView.revalidate();
		}
		return unhideEdit;
	}

	/**
	 * Return the icon path.
	 */
	protected String getIconPath() {

		return null;
	}

	/**
	 * Return the description.
	 */
	protected String getDescription() {

		return CalcStrings.getString("ID_DESC_UNHIDE_ROW"); //$NON-NLS-1$
	}

	/**
	 * Return the tooltip.
	 */
	protected String getTooltip() {

		return CalcStrings.getString("ID_POPUP_ITEM_ROW_COL_UNHIDE"); //$NON-NLS-1$
	}

	/**
	 * Return the menu title
	 */
	protected String getMenuText() {

		return CalcStrings.getString("ID_MENU_ITEM_ROW_UNHIDE"); //$NON-NLS-1$
	}

	/**
	 * Return the mnemonic.
	 */
	protected int getMnemonic() {

		String str = CalcMnemonics.getString("ID_MNEMONIC_MENU_FORMAT_ROW_UNHIDE"); //$NON-NLS-1$
		return str.charAt(0);
	}
	
}
