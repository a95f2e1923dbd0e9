/*
 * Runs the fill-right edit on the active sheet, or on every selected sheet as one undoable step.
 * actionPerformed brackets the work with beginEdit and then endEdit or cancelEdit. In the
 * multi-sheet case it first gives each selected sheet a copy of the active sheet's active cell, so
 * all sheets act on the same range, and it gathers their edits in one CompoundFormatEdit.
 * createFillRightEdit refuses cells in a pivot data area when that check is enabled, and otherwise
 * delegates to FillDownAction.createFillDownEdit.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import javax.swing.undo.UndoableEdit;

import com.tf.calc.ctrl.CalcFlags;
import com.tf.calc.ctrl.FillControl;
import com.tf.calc.doc.Book;
import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcResources;
import com.tf.calc.doc.Sheet;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.ui.PivotRangeControl;
import com.tf.calc.view.undo.CompoundFormatEdit;
import com.tf.calc.view.util.WarningDialogs;
import com.tf.cvcalc.ctrl.ActionControl;
import com.tf.cvcalc.ctrl.CalculationModeControl;
import com.tf.cvcalc.ctrl.EditableDocumentControl;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.doc.CellSelection;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.ActiveViewControl;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.CalculationStateControl;
import com.tf.cvcalc.view.ui.HeaderSelectionControl;
import com.tf.cvcalc.view.ui.RangeSelectionControl;
import com.tf.cvcalc.view.ui.RecalculationControl;
import com.tf.cvcalc.view.ui.SheetProtectionControl;

/**
 * 오른쪽으로 채우기 action
 */
public class FillRightAction extends CalcAction {

	public static final String NAME = "edit/fill/right";

	/**
	 * Shared instance; the control list is handed to CalcAction together with NAME.
	 */
	public static final FillRightAction INSTANCE = new FillRightAction(
			new ActionControl[] { EditableDocumentControl.INSTANCE, ActiveViewControl.INSTANCE, FillControl.INSTANCE, HeaderSelectionControl.INSTANCE,
					RangeSelectionControl.INSTANCE, SheetProtectionControl.INSTANCE, PivotRangeControl.INSTANCE, RecalculationControl.INSTANCE,
					CalculationStateControl.INSTANCE, CalculationModeControl.INSTANCE });

	public FillRightAction(ActionControl[] controllers) {
		super(NAME, controllers);
	}

	public void actionPerformed(ActionEvent e) {
		CalcWindow win = WindowManager.getActiveWindow();
		if (win == null) {
			return;
		}
		BookView bv = win.getBookView();
		Book wbook = win.getBook();
		UndoableEdit undoRedoEdit = null;

		if (win != null) {
			// Every path below closes this edit, with endEdit on success or cancelEdit when an
			// exception is caught.
			bv.beginEdit();

			if (wbook.isMultiSheetSelected()) {
				// Group editing is forced on during the loop; the finally block restores the saved
				// value.
				boolean oldGroupEditing = wbook.isGroupEditing(); // selected
																	// sheet
																	// 상태를
																	// 보존하도록...
				wbook.setGroupEditing(true);
				// invoke the operation to all of the selected sheets.
				CompoundFormatEdit compoundEdit = new CompoundFormatEdit(bv, wbook.getActiveSheetIndex());

				// add this object into the undoManager
				bv.addUndoableEdit(compoundEdit);

				try {
					// Visits every sheet; unselected ones are skipped before their active cell is
					// touched.
					for (int i = 0; i < wbook.getSheetCount(); i++) {
						Sheet sheet = wbook.getSheet(i);
						// 선택된 sheet에 대해서만.
						if (!sheet.isSelected())
							continue;

						// Each selected sheet gets a copy of the active sheet's active cell before
						// its fill.
						CellSelection activeCell = wbook.getActiveSheet().getActiveCell();
						// This overwrites each selected sheet's own active cell, the active
						// sheet's included, before that sheet is filled.
						sheet.setActiveCell(activeCell.copy());
						
						// A null result, from a refused pivot cell or from the fill builder, adds
						// nothing to the compound.
						undoRedoEdit = createFillRightEdit(win, sheet);

						if (undoRedoEdit != null)
							compoundEdit.addEdit(undoRedoEdit);
						
					}
					// 수집이 끝났으니 이제 집계를...
					compoundEdit.end();
					bv.endEdit();

				} catch (Exception e1) {
					compoundEdit.end();
					bv.cancelEdit();
				} finally {
					wbook.setGroupEditing(oldGroupEditing);
				}

			} else {
				/* one sheet */
				try {
					// Single-sheet path: the active sheet keeps its own active cell, and a null
					// result adds no undo entry.
					undoRedoEdit = createFillRightEdit(win, wbook.getActiveSheet());

					if (undoRedoEdit != null)
						bv.addUndoableEdit(undoRedoEdit);

					bv.endEdit();

				}

				catch (Exception e1) {
					bv.cancelEdit();
				}
			}
		}
        win.getBookView().repaint();
        

        win.getBookView().requestFocus();

		// Runs after repaint and focus, whether the fill succeeded or was cancelled.
		bv.resetSelection();

	}
	
	/**
	 * Returns the fill edit for one sheet, or null when the active cell falls in a pivot table's
	 * data area and the pivot check flag is on.
	 */
	private UndoableEdit createFillRightEdit(CalcWindow win, Sheet sheet){
		// 데이터 영역이면 작업을 취소시킨다.
		CellSelection activeCell = sheet.getActiveCell();
		
		// Looks up the pivot data range at the active cell's row and column; a valid range means
		// the cell is inside one.
		if(CalcFlags.PIVOT_DATA_CHECK.isEnabled()){
			// 전체 피벗 테이블 내부의 데이터 cell 을 구한다. 	
			CellRange detailDataRange = sheet.getPivotDataRange(activeCell.getRow(), activeCell.getCol());
			if(detailDataRange.isValid()){
				// The warning is shown only for the active sheet, so a refused background sheet is
				// skipped silently.
				if(sheet.getIndex() == sheet.getBook().getActiveSheetIndex()){
					WarningDialogs.showCannotChangeWarning(sheet.getBook());
				}
				return null;
			}
		}
		// All other cases go to FillDownAction's static builder, which receives the sheet with the
		// active cell set above.
		return FillDownAction.createFillDownEdit(3, sheet);
	}
	
    protected String getIconPath()
    {
        return null;
    }
	
	protected String getDescription() {
		return CalcResources.getString("ID_DESC_FILL_RIGHT");
	}

	protected String getTooltip() {
		return null;
	}

	protected String getMenuText()
	{
		return CalcResources.getString("ID_MENU_ITEM_FILL_RIGHT");
	}

	protected int getMnemonic()
	{
		return CalcMnemonics.getString("ID_MNEMONIC_MENU_EDIT_FILL_RIGHT").charAt(0);
	}
}
