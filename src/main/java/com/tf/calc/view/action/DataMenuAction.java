/*
 * Heads the Data menu by supplying its label, mnemonic and long description from the message
 * bundles. actionPerformed is empty, so choosing the entry has no effect of its own.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import com.tf.calc.doc.Messages;
import com.tf.calc.doc.Mnemonics;
import com.tf.cvcalc.ctrl.ActionController;
import com.tf.cvcalc.view.ui.ViewAction;

public class DataMenuAction extends ViewAction {

	public static final String DATA_KEY = "data";
	
	/**
	 * Built with a null controller array, unlike the actions that are bound to controllers.
	 */
	public static final DataMenuAction INSTANCE = 
		new DataMenuAction(null);
		
	public DataMenuAction(ActionController[] controllers) {
		super(DATA_KEY, controllers);
	}

	@Override
	protected String getDescription() {
		return null;
	}

	@Override
	protected String getLongDescription() {
		return Messages.getString("ID_DESC_OPEN_DATA_MENU");
	}

	@Override
	protected String getTooltip() {
		return null;
	}

	@Override
	protected String getMenuText() {
		return Messages.getString("ID_MENU_ITEM_DATA");
	}

	@Override
	protected int getMnemonic() {
		// Only the first character of the mnemonic string is used.
		return Mnemonics.getString("ID_MNEMONIC_MENU_DATA").charAt(0);

	}

	public void actionPerformed(ActionEvent e) {
		// Nothing to do
	}
}
