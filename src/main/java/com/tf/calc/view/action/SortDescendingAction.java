/*
 * Sorts the active sheet's selection in descending order as one undoable edit. If the active cell
 * lies in a pivot table whose focus axis is not negative, the work goes to
 * SortAscendingAction.sortByFocus instead. Otherwise the action checks sort restrictions, opens an
 * edit, widens the target to the detected data range, and may adjust the live selection through
 * applySortDirection. It then locks row info and tracks drawings and crop around Sheet.sort, and
 * commits a ColorUndoableEdit. SortException and CalcEditException end in a message or handler
 * call, followed by rollback or cancellation of the edit.
 */
package com.tf.calc.view.action;

import com.tf.calc.ctrl.SortEnabledCondition;
import com.tf.calc.ctrl.edit.AutoFillController;
import com.tf.calc.ctrl.sort.SortRestriction;
import com.tf.calc.doc.Book;
import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.Sheet;
import com.tf.calc.doc.SortSettings;
import com.tf.calc.doc.exception.CalcEditException;
import com.tf.calc.doc.exception.SortException;
import com.tf.calc.doc.util.SortUtil;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcErrorHandler;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.PivotFocus;
import com.tf.calc.view.ui.CalcViewCondition;
import com.tf.calc.view.ui.DataRangeCondition;
import com.tf.calc.view.ui.PivotEditCondition;
import com.tf.calc.view.ui.SortCondition;
import com.tf.calc.view.undo.ColorUndoableEdit;
import com.tf.calc.view.undo.CropHandler;
import com.tf.calc.view.undo.DrawingMoveListener;
import com.tf.calc.view.undo.RowInfoUndoListener;
import com.tf.calc.view.util.CalcViewUtil;
import com.tf.common.i18n.LocaleUtil;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.ctrl.EditableCondition;
import com.tf.cvcalc.ctrl.WritableCondition;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.DrawingContainer;
import com.tf.cvcalc.doc.FrameRegistry;
import com.tf.cvcalc.doc.RowInfo;
import com.tf.cvcalc.doc.RowInfoTable;
import com.tf.cvcalc.doc.Selection;
import com.tf.cvcalc.doc.SortElement;
import com.tf.cvcalc.view.CalcFrame;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.ActiveWindowCondition;
import com.tf.cvcalc.view.ui.BaseCalcAction;
import com.tf.cvcalc.view.ui.NotEditingCondition;
import com.tf.cvcalc.view.ui.RowColumnCondition;
import com.tf.cvcalc.view.ui.SheetViewCondition;
import com.tf.cvcalc.view.ui.UnprotectedSheetCondition;
import com.tf.drawing.DrawingBean;

import java.awt.event.ActionEvent;
import java.util.Iterator;
import java.util.Locale;

import javax.swing.JOptionPane;

public class SortDescendingAction extends BaseCalcAction{

	public static final String ACTION_NAME = "SortDescendingAction";
	
	/**
	 * The twelve conditions are passed unchanged to the base class together with ACTION_NAME.
	 */
	public static final SortDescendingAction INSTANCE = new SortDescendingAction(
			new ActionCondition[] { EditableCondition.INSTANCE, ActiveWindowCondition.INSTANCE, SortEnabledCondition.INSTANCE,
					SheetViewCondition.INSTANCE, UnprotectedSheetCondition.INSTANCE, RowColumnCondition.INSTANCE, 
					CalcViewCondition.INSTANCE, WritableCondition.INSTANCE,
					NotEditingCondition.INSTANCE, SortCondition.INSTANCE, PivotEditCondition.INSTANCE, DataRangeCondition.INSTANCE
					});

	public SortDescendingAction(ActionCondition[] controllerClass) {
		super(ACTION_NAME, controllerClass);
	}

	/**
	 * Called when this action is executed.
	 * @param e the action event.
	 */
	public void actionPerformed(ActionEvent e) {
		// The window is reached through the active CalcFrame, whose autofill controller is also
		// needed later.
		CalcFrame temp = (CalcFrame) FrameRegistry.getInstance().getActiveFrame();
		if(temp == null) {
			return;
		}
		CalcWindow calcWindow = temp.getWindow();
		BookView bookView = calcWindow.getBookView();
		Sheet calcSheet = bookView.getCurrentSheet();
		Selection selection = calcSheet.getSelection();
		if(calcSheet.getPivotTables().getPivotTableAt(selection.getActiveRow(), selection.getActiveColumn()) != null) {
			PivotFocus focus = bookView.getPivotFocus();
			// Only a non-negative axis hands the work to the pivot sort; with a negative axis the
			// ordinary cell sort below runs even on a pivot cell.
			if(focus.getAxis() > -1) {
				// The code 2 is passed to sortByFocus as it stands, and the return skips the cell
				// sort entirely.
				SortAscendingAction.sortByFocus(bookView, calcWindow.getPivotHandle(), focus, (byte)2);
				return;
			}
		}
		
		if (calcWindow != null) {
			Book book = bookView.getBookDocument();
			ColorUndoableEdit colorUndo = null;
			try {
    			CellRange sel_range = selection.getActiveRange(); 
				// The restriction check runs before beginEdit, so returning here leaves no open
				// edit to cancel.
				if (SortRestriction.isSortDisabled() || (SortRestriction.checksProtectedRanges() && calcSheet.getProtectedRanges().getRangeList().intersects(sel_range))) {
					CalcViewUtil.showSortRestrictedMessage(bookView.getBookDocument());
					return;
				}
				
    	        // sheet 상태 변경이므로 아웃라인에 따라 새 상태값을 정한다.
    	        bookView.beginEdit();

				// Only the copy receives the detected data range and is used for the undo record;
				// when no range is found, the active range itself becomes the sort target.
				Selection newSelection = calcSheet.getSelection().copy();
				CellRange targetRange = bookView.getDataRangeFinder().find(calcSheet, selection);
				if(targetRange != null) {
					newSelection.setRange(newSelection.getActiveRangeIndex(), targetRange);
				}else {					
					targetRange = sel_range.copy();
				}
				
				// The key column is read before applySortDirection runs, since that method may
				// extend the live active range.
				int keyCol = selection.getActiveColumn();

				applySortDirection();
				// The undo is created and records its before state only after applySortDirection,
				// so any selection extension is already in place.
				colorUndo = new ColorUndoableEdit("Descending Sort", bookView.getSheetView(), calcSheet, newSelection); //$NON-NLS-1$
				colorUndo.recordBefore();

				// The book's sort options are read once here and passed unchanged to Sheet.sort
				// below.
				boolean isHeaderRowExist = book.getSortOptions().headerRow;
				boolean isHeaderColExist = book.getSortOptions().hasHeaderColumn;
				boolean isDescending = book.getSortOptions().ascending;
				boolean isByRow = book.getSortOptions().topToBottom;
				boolean customOrder = book.getSortOptions().customOrder;
				
				AutoFillController af = null; 
				af = (AutoFillController)temp.getController("autofill"); //$NON-NLS-1$
												
                // 숨겨진 상태는 auto filter 에 의해 정렬의 대상이 되지 않는다.
                // sort 후에 숨김 열이 다시 보여지는 것을 막기 위해 숨김 상태를 바꿔준다.
				RowInfoTable hiddens = calcSheet.getRowInfoTable(); 
				// From here until its removal in the finally block, the listener records row info
				// changes into the edit context.
				RowInfoUndoListener hiddenListener = new RowInfoUndoListener(hiddens, bookView.getEditContext()); 
				hiddens.addListener(hiddenListener);
				Iterator iter = hiddens.iterator(targetRange);

				// Every row info in the target range is locked before sorting and unlocked again
				// in the finally block.
				while (iter.hasNext()) {
					((RowInfo)iter.next()).getAttributes().setLocked(true);
				}
				
				// TextBox 를 정렬된 셀 주소로 옮긴다.
				DrawingContainer dc = calcSheet.getDrawingContainer();
				dc.startTracking(new DrawingMoveListener(calcSheet, bookView.getEditContext()));
				// The main bean must be a DrawingBean whose crop handler is a CropHandler, or
				// these casts throw.
				CropHandler cropper = (CropHandler)((DrawingBean)calcWindow.getMainBean()).getCropHandler();
				if (cropper != null) {
        			// 캔버스 영역이 잘리지 않도록 크롭을 푼다. 
        			cropper.releaseCrop();
				}

				// The finally block restores the crop, detaches the listener, stops drawing
				// tracking and unlocks the rows even when sort throws, before the catch blocks
				// below run.
				try {
				// The active column is the key, targetRange bounds the sort, and the fixed false
				// and -1 values are passed as they stand.
				calcSheet.sort(keyCol, false,
						-1,
						isHeaderRowExist,
						-1,
						isHeaderColExist,
						isDescending,
						isByRow,
						CalcViewUtil.getCustomSortList(af, customOrder),
						targetRange);
				} finally {
				if (cropper != null) {
					cropper.setCropped(false);
					cropper.applyCrop();
				}

				hiddens.removeListener(hiddenListener);
				
        		dc.stopTracking();
            	iter = hiddens.iterator(targetRange);
				while (iter.hasNext()) {
					((RowInfo)iter.next()).getAttributes().setLocked(false);
				}
				}
				// recordAfter must run before end and postEdit, so the undo stores the sorted
				// state; endEdit then closes the edit opened by beginEdit.
				bookView.getSheetView().updateSelection(calcSheet.getSelection());
				colorUndo.recordAfter();
				colorUndo.end();				
				bookView.postEdit(colorUndo);					
				bookView.endEdit();
				bookView.repaint();				
				bookView.requestFocus();
   	        } catch (SortException exp) {
   	        	// Only two SortException messages produce a dialog; any other message shows
   	        	// nothing but still rolls back below.
   	        	if (exp.getMessage().equals("INVALID_MERGED_CELL")) {
					CalcViewUtil.showMessage("ID_MSG_CELL_MERGE_ERROR",
							JOptionPane.WARNING_MESSAGE);
   	        	} else if (exp.getMessage().equals("MULTIPLE_SELECTION")) {
					CalcViewUtil.showMessage("ID_MSG_MULTIPLE_SELECTION_NOT_VALID",
							JOptionPane.ERROR_MESSAGE);
   	        	}
   	         	// colorUndo is non-null only if the failure came after it was created; ending it
   	         	// before undo restores the recorded before state, and cancelEdit then closes the
   	         	// edit.
   	         	if (colorUndo != null) {
   	         		colorUndo.end();
   	         		colorUndo.undo();
   	         	}
   	         	bookView.cancelEdit();
   	        	return;
   	        } catch (CalcEditException ex) {
   	        	// When the handler reports the error as handled, an existing undo is rolled back
   	        	// and the edit cancelled, and without an undo the edit is ended; when it is not
   	        	// handled, the edit is cancelled.
   	        	if (((CalcErrorHandler) bookView.getErrorHandler()).handle(ex)) {
	   	        	if (colorUndo != null) {
	   	        		colorUndo.undo();
	   	        		bookView.cancelEdit();
	   	         	} else {
	   	         		bookView.endEdit();
	   	         	}
   	        	} else {
   	        		bookView.cancelEdit();
   	        	}
				return;
   	        }
		}
	}

	/**
	 * Return the icon path.
	 */
	protected String getIconPath() {
		// Locale.KOREA matches only Korean with country KR; the four languages are matched by
		// language code alone, so "ru" selects "calc_SortDescending_18_ru.png", and every other
		// locale gets the default icon.
		Locale locale = LocaleUtil.getLocale();
	    if (locale.equals(Locale.KOREA) ) {
	    	return "com/tf/calc/view/images/calc_SortDescending_18_kr.png"; //$NON-NLS-1$
	    } else if (locale.getLanguage().equals("da") || locale.getLanguage().equals("el") || 
	    		locale.getLanguage().equals("ru") || locale.getLanguage().equals("no")) {
	    	return "com/tf/calc/view/images/calc_SortDescending_18_" + locale.getLanguage() + ".png";
	    } else {
			return "com/tf/calc/view/images/calc_SortDescending_18.png"; //$NON-NLS-1$
	    }
	}

	/**
	 * Return the description.
	 */
	protected String getDescription() {
		return CalcStrings.getString("ID_DESC_SORT_DESCENDING"); //$NON-NLS-1$
	}

	/**
	 * Return the tooltip.
	 */
	protected String getTooltip() {
		return CalcStrings.getString("ID_TOOLTIPS_SORT_DESCENDING"); //$NON-NLS-1$
	}

	/*
	 *  apply sort direction based on header row orientation
	 *  if the direction is vertical (defined by user), left/right is applied rearward/forward/
	 *  if the direction is horizontal, up/down is applied rearward/forward  
	 */ 
	private void applySortDirection() {

		// The book is read from the active window again, and the ascending option chooses between
		// row and column handling below.
		Book book = WindowManager.getActiveWindow().getBook();

		boolean isDescending = book.getSortOptions().ascending;
		Sheet calcSheet = book.getActiveSheet();
		Selection selection = book.getActiveSheet().getSelection();
		CellRange sel_range = selection.getActiveRange();
		CellRange range = sel_range.copy();
		
		SortSettings selectionSet = calcSheet.getSortSettings();
		SortElement[] oldSortElements = selectionSet.getSortInfo(range, isDescending).getElements();
		// The sort elements stored for the active range are filtered for that range and flag
		// before any shift is computed.
		SortElement[] sortElements = SortUtil.filterElements(oldSortElements, range, isDescending);

		// check if the previous is same with the current search criteria 
		boolean isSameOne = SortUtil.isSameCriteria(oldSortElements, range, calcSheet, sortElements, book.getSortOptions().ascending);
		
		// No elements, or criteria equal to the stored ones, leave the selection unchanged.
		if(sortElements.length == 0 || isSameOne == true) {
			return;				
		}

		int shift = 0;
		// With the flag set the shift is measured in rows, otherwise in columns.
		if(isDescending) {
			shift = SortUtil.getRowShift(range, calcSheet, sortElements);
		}
		else {
			shift = SortUtil.getColumnShift(range, calcSheet, sortElements);
		}
		
		if (shift != 0) { 
			// A nonzero shift extends the live active range toward the side where the sheet keeps
			// its headers: top or bottom for rows, left or right for columns.
			if (isDescending && calcSheet.isRowHeaderOnTop() == true) {
				selection.getActiveRange().extendTop(shift);
			} else if (isDescending && !calcSheet.isRowHeaderOnTop()) {
				selection.getActiveRange().extendBottom(shift);
			} else if (!isDescending && calcSheet.isColumnHeaderOnLeft()) { 
				selection.getActiveRange().extendLeft(shift);
			} else if (!isDescending && !calcSheet.isColumnHeaderOnLeft()) {
				selection.getActiveRange().extendRight(shift);
			}
		}																		
	}
	
	/**
	 * Return the mnemonic.
	 */
	protected int getMnemonic() {
		
		String str = CalcMnemonics.getString("ID_MNEMONIC_MENU_TOOL_SORT_DECENDING"); //$NON-NLS-1$
		// Only the first character of the localized string is used; an empty string would throw
		// StringIndexOutOfBoundsException.
		return str.charAt(0);
	}
}
