/*
 * Inserts manual page breaks at the active cell of the active sheet, or of every selected sheet in
 * group mode, and records each change as an undoable PageBreakEdit. actionPerformed first moves
 * the view settings out of mode 0, then wraps the work between prepareEdit and either finishEdit
 * or cancelEdit. In group mode it gathers per-sheet edits under a GroupSheetEdit while batch mode
 * is on. createPageBreakEdit snapshots the print areas, paper size and row and column layouts,
 * adds breaks through applyRowBreak and applyColumnBreak, snapshots again, and hands both states
 * to the edit. Finally either the sheet pane or the whole view is repainted.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import javax.swing.undo.UndoableEdit;

import com.tf.calc.doc.CalcBook;
import com.tf.calc.doc.CalcSheet;
import com.tf.calc.doc.MnemonicResources;
import com.tf.calc.doc.StringResources;
import com.tf.calc.view.CalcBookView;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.SheetPane;
import com.tf.calc.view.undo.GroupSheetEdit;
import com.tf.calc.view.undo.PageBreakEdit;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.ctrl.BookCondition;
import com.tf.cvcalc.doc.BaseSheet;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.LayoutInfo;
import com.tf.cvcalc.doc.PageBreak;
import com.tf.cvcalc.doc.PageBreakSupport;
import com.tf.cvcalc.doc.RangeList;
import com.tf.cvcalc.doc.Selection;
import com.tf.cvcalc.doc.SheetConstants;
import com.tf.cvcalc.view.ViewSettings;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.SelectionCondition;
import com.tf.cvcalc.view.ui.SheetCondition;
import com.tf.cvcalc.view.ui.WindowCondition;

public class InsertPageBreakAction extends CalcAction implements SheetConstants
{
	public static final String ACTION_NAME = "insert/InsertPageBreak";
	public static final InsertPageBreakAction INSTANCE = new InsertPageBreakAction(new ActionCondition[]
		{
		    BookCondition.INSTANCE, 
			WindowCondition.INSTANCE, 
			SheetCondition.INSTANCE, 
			SelectionCondition.INSTANCE});
	
	/**
	 * constructor
	 * @param ctrls
	 */
	protected InsertPageBreakAction(ActionCondition[] ctrls)
	{
		super(ACTION_NAME, ctrls);
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.tf.cvcalc.view.ui.CalcAction#getIconPath()
	 */
	protected String getIconPath()
	{
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.tf.cvcalc.view.ui.CalcAction#getDescription()
	 */
	protected String getDescription()
	{
		return StringResources.getString("ID_DESC_INSERT_PAGEBREAK");
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.tf.cvcalc.view.ui.CalcAction#getToolTipText()
	 */
	protected String getToolTipText()
	{
		return StringResources.getString("ID_TOOLTIP_INSERT_PAGEBREAK");
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.tf.cvcalc.view.ui.CalcAction#getMenuItemText()
	 */
	protected String getMenuItemText()
	{
		return StringResources.getString("ID_MENU_ITEM_INSERT_PAGEBREAK");
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.tf.cvcalc.view.ui.CalcAction#getMnemonicKey()
	 */
	protected int getMnemonicKey()
	{
	    return MnemonicResources.getString("ID_MNEMONIC_POPMENU_INSERT_PAGEBREAK").charAt(0);
	}

	public void actionPerformed(ActionEvent e)
	{
		CalcWindow window = WindowManager.getActiveWindow();
		if (window == null) {
			return;
		}
		
		CalcBookView viewManager = (CalcBookView)window.getBookView();
		ViewSettings viewPane = viewManager.getViewSettings();
		// Only mode 0 is switched, to mode 1, before editing; any other mode is kept.
		if (viewPane.getMode() == 0) {
			viewPane.setMode(1);
		}
		SheetPane selector = viewManager.getSheetPane();
		CalcBook book = (CalcBook)viewManager.getBookDocument();
		CalcSheet activeSheet =
				(CalcSheet)book.getActiveSheet();
		UndoableEdit edit = null;

		viewManager.prepareEdit();
		
		// Group mode follows the fill actions' pattern: batch mode is saved and restored in
		// finally, the GroupSheetEdit is registered before any sheet changes, and each selected
		// sheet adds one sub-edit. Unlike the fill action, each sheet breaks at its own selection
		// rather than the active sheet's.
		if (book.isGroupMode()) { // grouped sheet mode
			boolean saveGroupMode = book.isBatchMode();
			book.setBatchMode(true);
			
			GroupSheetEdit groupEdit = new GroupSheetEdit(viewManager, book.getActiveSheetIndex());
			viewManager.addUndoableEdit(groupEdit);
			
			try {
				for (int i = 0; i < book.getSheetCount(); i++) {
					CalcSheet sheet = (CalcSheet) book.getSheet(i);
					if (sheet.isSelected()) {
						edit = createPageBreakEdit((CalcSheet)book.getSheet(i));
						if (edit != null) {
							groupEdit.addEdit(edit);
						}
					}
				}
				groupEdit.end();
				viewManager.finishEdit();
			} catch (Exception ex) {
				groupEdit.end();
				viewManager.cancelEdit();
			} finally {
				book.setBatchMode(saveGroupMode);
			}
		} else { // single sheet mode
			try {
				edit = createPageBreakEdit((CalcSheet)book.getActiveSheet());
				if (edit != null) {
					viewManager.addUndoableEdit(edit);
				}
				viewManager.finishEdit();
			} catch (Exception ex) {
				viewManager.cancelEdit();
			}
		}
		
		if (!activeSheet.isFrozen() && !activeSheet.isSplit()) {
			selector.repaint();
		} else {
			viewManager.repaint();
		}
	}

	/**
	 * Adds the breaks on one sheet and returns a new PageBreakEdit that holds the states before
	 * and after; it never returns null.
	 */
	private UndoableEdit createPageBreakEdit(CalcSheet sheet) {
	    CalcBookView vm = (CalcBookView)WindowManager.getActiveWindow().getBookView();
	    
	    // record the pb before edition
	    Selection selection = sheet.getSelection();
	    RangeList edtRangeMan = null;
	    // Print areas may be null; then both print-area snapshots stay null and the breaks span
	    // the whole sheet.
	    RangeList pbManager = sheet.getPrintAreas();
	    if (pbManager != null) {
	    	edtRangeMan = pbManager.copy();
	    }
	    int oldPaperSize = sheet.getPageSetup().getPaperSize();
	    // The layouts are cloned rather than referenced, because applyRowBreak and
	    // applyColumnBreak call invalidate and applyBreak on these same layout objects.
	    LayoutInfo initialRowHeights =
	    		(LayoutInfo) sheet.getRowLayout().clone();
	    LayoutInfo initialColWidths =
	    		(LayoutInfo) sheet.getColumnLayout().clone();
	    
	    
	    // perform the pb action
	    int curCol  = selection.getActiveColumn();
	    int curRow = selection.getActiveRow();
	    
	    // Whole-sheet case, used when an entire row or column is selected, when there are no print
	    // areas, or when the active cell lies outside them. A column break at the active column
	    // spans rows 0 to getMaxRow, and a row break at the active row spans columns 0 to
	    // getMaxColumn. The > 0 tests skip index 0; for example, an active cell at row 5, column 0
	    // gets only a row break at 5.
	    if (selection.isEntireColumnSelected(sheet) || selection.isEntireRowSelected(sheet) ||
	    		pbManager == null || !pbManager.contains(curRow, curCol)) {
	    	if ((curCol) > 0 && ((curCol) <= sheet.getMaxColumn())) {
	    		applyColumnBreak(sheet, curCol, 0, sheet.getMaxRow());
	    	}
	    	if ((curRow) > 0 && ((curRow) <= sheet.getMaxRow())) {
	    		applyRowBreak(sheet, curRow, 0, sheet.getMaxColumn());
	    	}
	    } else {
			// Print-area case: each print area that contains the active cell gets breaks limited
			// to its own bounds, and only where the cell lies strictly past the area's first
			// column or row. Example: for an area of rows 2–10 and columns 1–5, with the active
			// cell at row 4, column 1, there is no column break (1 is not greater than 1), and
			// there is a row break at row 4 across columns 1–5. Overlapping areas that contain the
			// cell each get their own breaks.
			for (int i = 0; i < pbManager.size(); i++) {
				CellRange action = pbManager.get(i);
				if (action.contains(curRow, curCol)) {
					if ((curCol) > action.getFirstColumn() && (curCol) <= action.getLastColumn()) {
						applyColumnBreak(sheet, curCol, action.getFirstRow(), action.getLastRow());
					}
					if ((curRow) > action.getFirstRow() && (curRow) <= action.getLastRow()) {
						applyRowBreak(sheet, curRow, action.getFirstColumn(), action.getLastColumn());
					}
				}
			}
	    }
	    
	    // record the pb after edition.
	    RangeList newEdtRangeMan = null;
	    // The print areas are fetched again after the breaks instead of reusing the earlier
	    // reference, so the after-snapshot reflects the sheet's current list.
	    pbManager = sheet.getPrintAreas();
	    if (pbManager != null) {
	    	newEdtRangeMan = pbManager.copy();
	    }
	    int newPaperSize = sheet.getPageSetup().getPaperSize();
	    LayoutInfo newRowHeights =
	    		(LayoutInfo)sheet.getRowLayout().clone();
	    LayoutInfo newColWidths =
	    		(LayoutInfo)sheet.getColumnLayout().clone();
	    
	    // Column widths come before row heights in this constructor call, the reverse of the order
	    // in which they were captured.
	    return new PageBreakEdit(vm, sheet, edtRangeMan, oldPaperSize, 
	    		initialColWidths, initialRowHeights, newEdtRangeMan, newPaperSize, newColWidths, newRowHeights);
	}

	/**
	 * Registers a row break at row, spanning minCol to maxCol, with PageBreakSupport. The row
	 * layout is invalidated at that row only when addRowBreak returns true, but applyBreak runs in
	 * every case; it receives false here and true in applyColumnBreak.
	 */
	private void applyRowBreak(BaseSheet sheet, int row, int minCol, int maxCol) {
		PageBreak range =
				new PageBreak(row, minCol, maxCol);
		boolean b = PageBreakSupport.addRowBreak(sheet, range);
		if (b) {
			sheet.getRowLayout().invalidate(row);
	    }	    

		sheet.getRowLayout().applyBreak(sheet, range, false);
	}

	/**
	 * Column counterpart of applyRowBreak: the break at col spans minRow to maxRow. The column
	 * layout is invalidated only when addColumnBreak returns true, and applyBreak is always
	 * called, with true.
	 */
	private void applyColumnBreak(BaseSheet sheet, int col, int minRow, int maxRow) {
		PageBreak range =
				new PageBreak(col, minRow, maxRow);
		boolean b = PageBreakSupport.addColumnBreak(sheet, range);
        if (b) {
        	sheet.getColumnLayout().invalidate(col);
        }
        
    	sheet.getColumnLayout().applyBreak(sheet, range, true);
    }
}
