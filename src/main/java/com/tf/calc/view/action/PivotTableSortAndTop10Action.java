/*
 * Opens the pivot sort and top-10 dialog for the field the book view currently reports. It needs
 * an active window that has a pivot table controller. It reads the field index and axis from the
 * book view's PivotFieldInfo and passes them, with the controller's pivot table, to
 * PivotSortAndTop10Dialog.
 */
package com.tf.calc.view.action;

import java.awt.Component;
import java.awt.event.ActionEvent;

import com.tf.calc.ctrl.PivotLockedController;
import com.tf.calc.ctrl.pivot.PivotTableController;
import com.tf.calc.doc.CalcResources;
import com.tf.calc.doc.MnemonicResources;
import com.tf.calc.doc.pivot.PivotTable;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.PivotFieldInfo;
import com.tf.calc.view.dlg.PivotSortAndTop10Dialog;
import com.tf.calc.view.ui.PivotDataFieldController;
import com.tf.calc.view.ui.PivotGrandTotalController;
import com.tf.calc.view.ui.PivotPageFieldController;
import com.tf.cvcalc.ctrl.Controller;
import com.tf.cvcalc.view.WindowRegistry;
import com.tf.cvcalc.view.ui.BaseAction;
import com.tf.cvcalc.view.ui.MultiSelectionController;

/**
 * 피벗테이블 필드에 대하여 정렬 다이얼로그를 띄우는 액션.
 */
public class PivotTableSortAndTop10Action extends BaseAction {

	public static final String ACTION_NAME = "PivotTableSortAndTop10";
	
	/**
	 * The constructor is protected, so this shared instance is the one other code uses unless a
	 * subclass creates more.
	 */
	public static final PivotTableSortAndTop10Action INSTANCE
		= new PivotTableSortAndTop10Action(new Controller[]{PivotDataFieldController.INSTANCE,
				PivotPageFieldController.INSTANCE, PivotGrandTotalController.INSTANCE,
				PivotLockedController.INSTANCE, MultiSelectionController.INSTANCE});
	
	protected PivotTableSortAndTop10Action(Controller[] uiControls) {
		super(ACTION_NAME, uiControls);
	}

	public void actionPerformed(ActionEvent e) {
		CalcWindow win = WindowRegistry.getActiveWindow();
		
		if (win == null) {
			return;
		}
		
		// 피벗 테이블 컨트롤러를 얻는다
		PivotTableController ctrl = win.getPivotTableController();
		// Without a pivot table controller there is no table to work on, so no dialog opens.
		if (ctrl == null) {
			return;
		}
		
		// 피벗 테이블 정보를 얻는다
		PivotFieldInfo pivotTableInfo = win.getBookView().getPivotFieldInfo();
		// The field index is passed to the dialog unchanged as its field set id.
		int fieldSetId = pivotTableInfo.getFieldIndex();
		
		PivotTable pivotTable = ctrl.getPivotTable();
		
		// Sort & Top10 다이얼로그를 띄운다
		PivotSortAndTop10Dialog dialog = new PivotSortAndTop10Dialog(win, pivotTable, fieldSetId, pivotTableInfo.getAxis());
		
		dialog.pack();
		dialog.setLocationRelativeTo((Component) win);
		// Packed to its preferred size, centered on the active window, then shown.
		dialog.setVisible(true);
	}

	@Override
	protected String getDescription() {
		return null;
	}

	@Override
	protected String getIconPath() {
		return null;
	}

	@Override
	protected String getTooltip() {
		return CalcResources.getString("ID_POPUP_ITEM_PIVOT_SORT_AND_TOP10");
	}
	
	protected int getMnemonic() {
		String shortcuts = MnemonicResources.getString("ID_MNEMONIC_PIVOT_SORT_AND_TOP10");
		return shortcuts.charAt(0);
	}

}
