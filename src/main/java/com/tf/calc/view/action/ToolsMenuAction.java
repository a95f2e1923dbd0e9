/*
 * Heads the Tools menu by supplying its label, mnemonic and long description from the message
 * bundles. actionPerformed is empty, so choosing the entry has no effect of its own.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import com.tf.calc.doc.Messages;
import com.tf.calc.doc.Mnemonics;
import com.tf.cvcalc.ctrl.ActionController;
import com.tf.cvcalc.view.ui.ViewAction;

public class ToolsMenuAction extends ViewAction {

	public static final String TOOLS_KEY = "tools";
	
	/**
	 * Built with a null controller array, unlike the actions that are bound to controllers.
	 */
	public static final ToolsMenuAction INSTANCE = new ToolsMenuAction(null);
	
	public ToolsMenuAction(ActionController[] controllers) {
		super(TOOLS_KEY, controllers);
	}

	@Override
	protected String getDescription() {
		return null;
	}

	@Override
	protected String getLongDescription() {
		return Messages.getString("ID_DESC_OPEN_TOOLS_MENU");
	}

	@Override
	protected String getTooltip() {
		return null;
	}

	@Override
	protected String getMenuText() {
		return Messages.getString("ID_MENU_ITEM_TOOLS");
	}

	@Override
	protected int getMnemonic() {
		// Only the first character of the mnemonic string is used; an empty string would make
		// charAt throw.
		return Mnemonics.getString("ID_MNEMONIC_MENU_TOOL").charAt(0);

	}

	public void actionPerformed(ActionEvent e) {
		// Nothing to do
	}
}
