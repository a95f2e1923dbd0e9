/*
 * Clears the contents of the selected cells as a single undoable step. actionPerformed wraps the
 * work in beginEdit on the book view, then endEdit on success or cancelEdit on an exception.
 * Inside that, it calls createClearEdit for each selected sheet, or only for the active sheet.
 * createClearEdit refuses restricted selections, pivot areas, partial merges and array cells, then
 * records a ColorUndoableEdit around Sheet.clearContents. When several sheets are selected, their
 * edits are gathered under one CompoundFormatEdit, so one undo reverts them all.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.undo.UndoableEdit;
import javax.swing.undo.UndoableEditSupport;

import com.tf.calc.doc.Book;
import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcResources;
import com.tf.calc.doc.Sheet;
import com.tf.calc.doc.pivot.PivotChangeHolder;
import com.tf.calc.doc.util.ClearUtil;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.DataController;
import com.tf.calc.view.pivot.PivotAreaUtil;
import com.tf.calc.view.undo.AnnotationEdit;
import com.tf.calc.view.undo.ColorUndoableEdit;
import com.tf.calc.view.undo.CompoundFormatEdit;
import com.tf.calc.view.undo.PivotUndoRecorder;
import com.tf.calc.view.util.WarningDialogs;
import com.tf.cvcalc.base.CalcPropertyChangeEvent;
import com.tf.cvcalc.ctrl.ActionControl;
import com.tf.cvcalc.ctrl.CalculationModeControl;
import com.tf.cvcalc.ctrl.EditableDocumentControl;
import com.tf.cvcalc.doc.CellSelection;
import com.tf.cvcalc.doc.SelectionState;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.ActiveViewControl;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.CalculationStateControl;
import com.tf.cvcalc.view.ui.HeaderSelectionControl;
import com.tf.cvcalc.view.ui.RangeSelectionControl;
import com.tf.cvcalc.view.ui.RecalculationControl;
import com.tf.cvcalc.view.ui.SheetProtectionControl;

public class ClearContentsAction extends CalcAction
{
	/**
	 * Identifier passed to CalcAction by the constructor.
	 */
	public static final String NAME = "edit/clear/contents";

	/**
	 * Shared instance; the control list is handed to CalcAction together with NAME.
	 */
	public static final ClearContentsAction INSTANCE = new ClearContentsAction(new ActionControl[] { EditableDocumentControl.INSTANCE, ActiveViewControl.INSTANCE, SheetProtectionControl.INSTANCE,
	    RangeSelectionControl.INSTANCE, HeaderSelectionControl.INSTANCE,
	    RecalculationControl.INSTANCE,
	    CalculationStateControl.INSTANCE, CalculationModeControl.INSTANCE });

	public ClearContentsAction(ActionControl[] controllers)
	{
		super(NAME, controllers);
	}

	/**
	 * 선택된 영역의 셀 내용을 지운다.<br>
	 * 여러 시트가 선택된 경우에는 선택된 시트마다 수행하고 하나의 undo 단위로 묶는다.
	 */
	public void actionPerformed(ActionEvent e)
	{
		CalcWindow win = WindowManager.getActiveWindow();
		if (win == null)
		{
			return;
		}

		BookView bookview = win.getBookView();
		Book book = bookview.getDocument();
        
		// Opens the edit that each branch below closes, with endEdit when it succeeds or
		// cancelEdit when an exception is caught.
		bookview.beginEdit();

		CompoundFormatEdit compoundEdit;
		UndoableEdit undoRedoEdit;
		boolean oldGroupEditing = false;

		// Multi-sheet branch: group editing stays on while each selected sheet is cleared.
		if (book.isMultiSheetSelected())
		{
			// multi-sheet, but some of sheet is selected.
			oldGroupEditing = book.isGroupEditing(); // 선택된 시트 상태를 보존해둠.
			// The earlier group-editing value, saved just above, is put back in the finally block
			// even when a sheet throws.
			book.setGroupEditing(true);
			compoundEdit = new CompoundFormatEdit(bookview, book.getActiveSheetIndex());

			// The compound is registered before it is filled, so every per-sheet edit added in the
			// loop lands in one undo entry.
			bookview.addUndoableEdit(compoundEdit);
			try
			{
				// Visits every sheet by index and skips the unselected ones. A sheet whose
				// createClearEdit returns null adds nothing: with three selected sheets and one
				// refused, the compound holds two edits.
				for (int i = 0; i < book.getSheetCount(); i++)
				{
					// 선택된 sheet에 대해서만.
					if (!book.getSheet(i).isSelected())
						continue;
					Sheet sheet = book.getSheet(i);

					undoRedoEdit = createClearEdit(win, sheet, bookview.getUndoSupport());
					if (undoRedoEdit != null)
						compoundEdit.addEdit(undoRedoEdit);
				}
				compoundEdit.end();
				bookview.endEdit();

			}
			catch (Exception e1)
			{
				// The compound is ended on the failure path too, before cancelEdit discards the
				// edit.
				compoundEdit.end();
				bookview.cancelEdit();
			}
			finally
			{
				book.setGroupEditing(oldGroupEditing);
			}

		}
		else
		/* one sheet */
		{
			try
			{
				// Single-sheet path: a null result means nothing was cleared, so no undo entry is
				// added, but endEdit still closes the edit.
				undoRedoEdit = createClearEdit(win, book.getActiveSheet(), bookview.getUndoSupport());
				if (undoRedoEdit != null)
				{
					bookview.addUndoableEdit(undoRedoEdit);
				}
				bookview.endEdit();

			}
			catch (Exception e1)
			{
				bookview.cancelEdit();
			}
		}
        // for the update of refrence view
        win.propertyChange(new CalcPropertyChangeEvent(ClearContentsAction.class, "cellData", null, null));

		// Runs on every path after the "cellData" change has been sent to the window.
		bookview.repaint();
		bookview.requestFocus();
	}

	/**
	 * Returns the undo edit for clearing one sheet's active selection, or null when the clear is
	 * refused. Checks run in a fixed order (restricted selection, pivot editability, partial
	 * merge, array membership), and nothing is changed until all of them pass. The warning dialog
	 * appears only for the active sheet, so a refused background sheet in a multi-sheet clear is
	 * skipped silently.
	 */
	private UndoableEdit createClearEdit(CalcWindow calcWin, Sheet sheet,
	        UndoableEditSupport undoableEditSupport)
	{
		SelectionState oldSelection  = sheet.getSelectionState();
		DataController dataController = (DataController) calcWin.getBookView().getController();
		CellSelection activeCell = sheet.getActiveCell();
		// A restricted selection passes only when it is a whole row or a whole column that
		// contains the active cell's cell; any other restricted selection is refused.
		if (oldSelection.isRestricted())
		{
			if (oldSelection.isWholeColumn() || oldSelection.isWholeRow())
			{
				// 선택된 영역이 하나의 열 또는 행일 경우, 선택한 셀이 oldSelection 의 범위에 속하지 않으면 수행하지 않는다.
				if (!oldSelection.contains(activeCell.getCell()))
				{
					if (sheet.getIndex() == dataController.getBook().getActiveSheetIndex()){
						WarningDialogs.showCannotChangeWarning(dataController.getBook());
					}
					return null;
				}
			}
			else
			{
				if (sheet.getIndex() == dataController.getBook().getActiveSheetIndex()){
					WarningDialogs.showCannotChangeWarning(dataController.getBook());
				}

				return null;
			}
		}
		
		// 피벗 테이블 영역은 데이터 삭제를 할 수 없다.
		if (!PivotAreaUtil.isEditable(activeCell, sheet))
		{
			return null;
		}
		
		if(ClearAction2.isPartialMergeIntersect(sheet, sheet.getActiveCell())){
			// 부분 병합 셀과 겹치는 영역은 지울 수 없다.
			return null;
		}
		
		// Array 안에 포함된 셀인 경우에는 지울 수 없다. 
		if(ClearAction2.isPartOfArray(sheet, sheet.getActiveCell())){
			return null;
		}
		
		// Pivot Table Undo
		PivotChangeHolder pivotChangedHolder = sheet.getPivotChangeHolder();
		// The recorder listens to the sheet's pivot change holder only during this clear, so the
		// pivot changes it causes go to the book view's undo support; the listener is removed
		// after recordAfter.
		PivotUndoRecorder pivotUndo = new PivotUndoRecorder(sheet, undoableEditSupport);
		pivotChangedHolder.addListener(pivotUndo);

		ClearUtil.prepareClear(sheet, activeCell);
		// Built after prepareClear, and given the result of copy() on the active cell as its
		// range.
		ColorUndoableEdit undoRedoEdit = new ColorUndoableEdit("Clear", dataController, sheet, sheet.getActiveCell().copy());		
		List anno = sheet.getAnnotations().findInRange(activeCell);
		// Annotations in the range are attached as a child edit before the before-snapshot is
		// taken.
		if(anno != null && anno.size() > 0){
			undoRedoEdit.addEdit(new AnnotationEdit(sheet, anno, false));
		}
		// recordBefore has to precede clearContents and recordAfter follow it, because undo and
		// redo rely on these two snapshots; end() is called between them, before anything is
		// cleared.
		undoRedoEdit.recordBefore();
		undoRedoEdit.end();

        // Clears the sheet, then calls updateRange on the same active cell, before the
        // after-snapshot.
        sheet.clearContents();
        sheet.updateRange(sheet.getActiveCell());
        // clear 이후 상태바를 update하기 위해 알려준다.
		dataController.notifyContentChanged();

		// Taken after notifyContentChanged, so the after-state includes the cleared range.
		undoRedoEdit.recordAfter();

		pivotChangedHolder.removeListener(pivotUndo);
		 
        // for the update of refrence view
        calcWin.propertyChange(new CalcPropertyChangeEvent(sheet, "cellContent", null, activeCell));
		
		// Also sends a "cellContent" change for this sheet to the window before returning.
		return undoRedoEdit;
	}

	protected String getIconPath()
	{
		return "com/tf/calc/view/images/calc_ClearContents_18.png";
	}

	protected String getDescription()
	{
		return CalcResources.getString("ID_DESC_CLEAR_CONTENTS");
	}

	protected String getTooltip()
	{
		return CalcResources.getString("ID_POPUP_ITEM_CLEAR_CONTENTS");
	}

	protected String getMenuText()
	{
		return CalcResources.getString("ID_MENU_ITEM_CLEAR_CONTENTS");
	}

	protected int getMnemonic()
	{
		// Uses the first character of the localized mnemonic string.
		return CalcMnemonics.getString("ID_MNEMONIC_MENU_EDIT_CLEAR_CONTENT").charAt(0);
	}
}
