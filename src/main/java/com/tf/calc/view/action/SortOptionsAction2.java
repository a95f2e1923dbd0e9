/*
 * Command action that opens the pivot field sort dialog from a popup menu. It reads an action type
 * from its ActionProperties. For type 1 it takes the sort type and field index from the popup
 * context and the pivot source from a context attribute. A pivot table without data fields gets a
 * warning instead of the dialog, and any other action type does nothing.
 */
package com.tf.calc.view.action;

import com.tf.calc.ctrl.pivot.PivotSource;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.PopupContext;
import com.tf.calc.view.dlg.PivotFieldSortDialog;
import com.tf.calc.view.util.DialogUtil;
import com.tf.cvcalc.view.WindowManager;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

public class SortOptionsAction2 extends CommandAction {

	public SortOptionsAction2(ActionProperties command) {
		super("sort options", command);
	}

	public void actionPerformed(ActionEvent e) {
		CalcWindow cw = WindowManager.getActiveWindow();
		if (cw == null) {
			return;
		}

		ActionProperties command = getCommand();

		// The property must hold a Byte, because the switch unboxes it and a null value would
		// throw NullPointerException.
		Byte type = (Byte) command.getProperty("action type");

		switch (type.byteValue()) {
		case 1: {
			PopupContext context = (PopupContext) command
					.getProperty("popup context instance");
			byte sortType = context.getSortType();
			int dataIdx = context.getFieldIndex();

			PivotSource p = (PivotSource) context.getAttribute("source (pivottable or autofilter)");
			// Sorting needs at least one data field; with zero, a warning is shown and no dialog
			// is opened.
			if (p.getPivotTable().getFieldHandler().getDataFieldCount() == 0) {
				DialogUtil.showMessage("ID_MSG_PIVOT_FIELD_FILTER_NEED_DATA_FIELD", JOptionPane.WARNING_MESSAGE);
				return;
			}

			PivotFieldSortDialog dlg = new PivotFieldSortDialog(cw,
					p.getPivotTable(), dataIdx, sortType);
			// The dialog is packed before positioning so its size is known when it is placed
			// relative to the window.
			dlg.pack();
			dlg.setLocationRelativeTo((Component) cw);
			dlg.setVisible(true);
		}
			break;
		default:
			break;
		}
	}

	/**
	 * Icon, tooltip and mnemonic are all read from SortAction.INSTANCE, so both actions show the
	 * same ones.
	 */
	protected String getIconPath() {
		return SortAction.INSTANCE.getIconPath();
	}

	protected String getToolTip() {
		return SortAction.INSTANCE.getToolTip();
	}

	protected int getMnemonic() {
		return SortAction.INSTANCE.getMnemonic();
	}

	/**
	 * Reports available in every state.
	 */
	public boolean isAvailable() {
		return true;
	}
}
