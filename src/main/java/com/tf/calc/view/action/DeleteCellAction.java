/*
 * Opens the delete-cells dialog over the active window and repaints the book view once the dialog
 * call returns. One shared instance is built with five controls covering editing state, merged
 * cells, array formulas, single selection and sheet protection. isAlwaysEnabled returns true. Menu
 * text and mnemonic come from localized resources, while icon and tooltip are null.
 */
package com.tf.calc.view.action;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.JDialog;

import com.tf.calc.ctrl.MergedCellControl;
import com.tf.calc.doc.Messages;
import com.tf.calc.doc.Mnemonics;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.dlg.InsertDeleteDialog;
import com.tf.calc.view.ui.ArrayFormulaControl;
import com.tf.cvcalc.ctrl.ActionControl;
import com.tf.cvcalc.view.WindowRegistry;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.NotEditingControl;
import com.tf.cvcalc.view.ui.SheetProtectionControl;
import com.tf.cvcalc.view.ui.SingleSelectionControl;

public class DeleteCellAction extends CalcAction {
	/**
	 * Shared instance; the constructor is private, so this is the only one.
	 */
	public static final DeleteCellAction INSTANCE = new DeleteCellAction(
			new ActionControl[] { NotEditingControl.INSTANCE, MergedCellControl.INSTANCE, ArrayFormulaControl.INSTANCE, SingleSelectionControl.INSTANCE,
					SheetProtectionControl.INSTANCE });
	public static final String ACTION_NAME = "DeleteCellAction";

	private DeleteCellAction(ActionControl[] controls) {
	    super(ACTION_NAME, controls);
    }

	public void actionPerformed(ActionEvent e) {
		CalcWindow calcwindow = WindowRegistry.getActiveWindow();
		// With no active window there is nothing to place the dialog over, so the action ends
		// here.
		if (calcwindow == null) {
			return;
		}

        // InsertDeleteDialog.DELETE selects the delete mode of the dialog class that also serves
        // insertion.
        JDialog deleteDlg = new InsertDeleteDialog(calcwindow, true,  InsertDeleteDialog.DELETE);
		// pack sizes the dialog first so that setLocationRelativeTo centres it using its real
		// size.
		deleteDlg.pack();
		deleteDlg.setLocationRelativeTo((Component) calcwindow);
		deleteDlg.setVisible(true);
		
		// Runs after setVisible returns, so the sheet is redrawn to show whatever the dialog
		// changed.
		calcwindow.getBookView().repaint();
	}

	@Override
	protected String getIconPath() {
		return null;
	}

	@Override
	protected String getTooltip() {
		return null;
	}

	@Override
	protected String getMenuText() {
		return Messages.getString("ID_POPUP_ITEM_DELETE");
	}

	@Override
	protected int getMnemonic() {
		return Mnemonics.getString("ID_MNEMONIC_MENU_EDIT_DELETE").charAt(0);
	}

	@Override
	public boolean isAlwaysEnabled() {
		return true;
	}
}
