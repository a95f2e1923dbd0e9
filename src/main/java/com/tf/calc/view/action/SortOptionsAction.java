/*
 * Opens the sort options dialog from a context menu. The action type is read from the action
 * context, and only the popup case shows the dialog. The icon, tooltip and mnemonic are borrowed
 * from the main sort action.
 */
package com.tf.calc.view.action;

import com.tf.calc.ctrl.pivot.SortSource;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.PopupContext;
import com.tf.calc.view.dlg.SortOptionsDialog;
import com.tf.cvcalc.view.WindowRegistry;

import java.awt.Component;
import java.awt.event.ActionEvent;

public class SortOptionsAction extends ContextMenuAction {

	public SortOptionsAction(ActionContext actionContext) {
		super("sort options", actionContext);
	}

	/**
	 * Pops up the sort options dialog.
	 */
	public void actionPerformed(ActionEvent e) {
		// Get a current Calc window.
		CalcWindow activeWindow = WindowRegistry.getActiveWindow();
		if (activeWindow == null)
			return;

		ActionContext actionContext = getActionContext();
		// The property must be set to a Byte; unboxing a missing value throws.
		byte actionType = (Byte) actionContext.getProperty("action type");

		switch (actionType) {
		// invoked from a popup context
		case 1: {
			PopupContext context = (PopupContext) actionContext
					.getProperty("popup context instance");
			byte dropdownType = context.getDropdownType();
			int dataFieldIndex = context.getFieldIndex();
			// The source supplies the model that the dialog edits.
			SortSource source = (SortSource) context.getProperty("source (pivottable or autofilter)");
			// pop up the sort options dialog
			SortOptionsDialog dlg = new SortOptionsDialog(activeWindow, source
					.getModel(), dataFieldIndex, dropdownType);

			// The dialog is packed before it is positioned, so its size is known when it is placed
			// relative to the window.
			dlg.pack();
			dlg.setLocationRelativeTo((Component) activeWindow);

			dlg.setVisible(true);
			break;
		}
		// Any other action type does nothing.
		default:
			break;
		}
	}

	/**
	 * Returns the small icon location.
	 */
	@Override
	protected String getSmallIcon() {
		// Delegating to SortAction keeps both actions' icon, tooltip and mnemonic the same.
		return SortAction.INSTANCE.getSmallIcon();
	}

	@Override
	protected String getToolTipText() {
		return SortAction.INSTANCE.getToolTipText();
	}

	@Override
	protected int getMnemonic() {
		return SortAction.INSTANCE.getMnemonic();
	}

	@Override
	public boolean isEdtRequired() {
		return true;
	}
}
