/*
 * Opens the dialog for moving the pivot table of the active window. actionPerformed does nothing
 * unless there is an active window with a pivot grid. It then builds PivotTableMoveDialog from the
 * active sheet index and the grid, sizes it, centres it on the window, shows it, and afterwards
 * updates PivotToolbarCondition. The action is popup-only and supplies its own icon, tooltip and
 * mnemonic.
 */
package com.tf.calc.view.action;

import com.tf.calc.ctrl.PivotMoveCondition;
import com.tf.calc.ctrl.pivot.PivotGrid;
import com.tf.calc.doc.Book;
import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.dlg.PivotTableMoveDialog;
import com.tf.calc.view.ui.PivotEditCondition;
import com.tf.calc.view.ui.PivotSelectedCondition;
import com.tf.calc.view.ui.PivotToolbarCondition;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.BaseCalcAction;
import com.tf.cvcalc.view.ui.NotEditingCondition;

import java.awt.Component;
import java.awt.event.ActionEvent;

public class PivotTableMoveAction extends BaseCalcAction {
	
	public static final String ACTION_NAME = "PivotTableMove";

	public static final PivotTableMoveAction INSTANCE = new PivotTableMoveAction(
			new ActionCondition[] { PivotSelectedCondition.INSTANCE,
				PivotMoveCondition.INSTANCE,
				NotEditingCondition.INSTANCE,
				PivotEditCondition.INSTANCE});


	protected PivotTableMoveAction(ActionCondition[] controllerClass) {
		super(ACTION_NAME, controllerClass);
	}


	public void actionPerformed(ActionEvent e) {
		CalcWindow wnd = WindowManager.getActiveWindow();
		if(wnd == null) {
			return;
		}
		
		/**
		 * Get PivotGrid
		 */
		PivotGrid grid = wnd.getPivotGrid();
		// Without a pivot grid there is nothing to move, so no dialog is shown.
		if(grid == null) {
			return;
		}
		
        Book book = wnd.getBook();

		PivotTableMoveDialog dlg = new PivotTableMoveDialog(wnd, book.getActiveSheetIndex(), grid, false);
		// pack runs before setLocationRelativeTo so that the centring uses the dialog's final
		// size.
		dlg.pack();
		// The cast requires the active CalcWindow to be an AWT Component at runtime; otherwise a
		// ClassCastException is thrown.
		dlg.setLocationRelativeTo((Component) wnd);
		dlg.setVisible(true);
		
		// The update runs only after setVisible returns; for a modal dialog that is after it
		// closes, so the condition sees any move that was made.
		PivotToolbarCondition.INSTANCE.update();
	}

	/**
	 * {@inheritDoc}
	 */
	protected String getIconPath() {

		return "com/tf/calc/view/images/pivot/movePivotTable.png";
	}

	/**
	 * {@inheritDoc}
	 */
	protected String getDescription() {

		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	protected String getTooltip() {
		return CalcStrings.getString("ID_POPUP_ITEM_PIVOTTABLE_MOVE");
	}

	/**
	 * {@inheritDoc}
	 */
	protected int getMnemonic() {
		String str = CalcMnemonics.getString("ID_MNEMONIC_PIVOT_TABLE_MOVE");
		// Only the first character of the localized mnemonic string is used; an empty string would
		// throw StringIndexOutOfBoundsException.
		return str.charAt(0);
	}


	/* (non-Javadoc)
	 * @see com.tf.cvcalc.view.ui.BaseCalcAction#isPopupOnly()
	 */
	@Override
	public boolean isPopupOnly() {
		// Returning true keeps this action out of everything but popup menus.
		return true;
	}
}
