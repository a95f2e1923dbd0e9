package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcStrings;
import com.tf.cvcalc.ctrl.ActionController;
import com.tf.cvcalc.view.ui.CalcAction;

/**
 * A class which represents 'Help' menu.
 * 
 */
public class HelpMenuAction extends CalcAction {
	
	/**
	 * Shared instance built with a null controller array; the menu itself performs nothing.
	 */
	public static final HelpMenuAction INSTANCE = new HelpMenuAction(null);
	
	public static final String HELP_MENU_KEY = "HelpMenuAction";
	
	/**
	 * Constructor.
	 * @param controllers controllers for the action
	 */
	public HelpMenuAction(ActionController[] controllers) {
		super(HELP_MENU_KEY, controllers);
	}
	
	/**
	 * {@inheritDoc}
	 */	
	public void actionPerformed(ActionEvent e) {
		// The menu itself performs nothing.
	}

	@Override
	protected String getIconPath() {
		return null;
	}

	@Override
	protected String getDescription() {
		return CalcStrings.getString("ID_DESC_OPEN_HELP_MENU");
	}

	@Override
	protected String getTooltip() {
		// No tooltip for menu.
		return null;
	}

	@Override
	protected String getMenuText() {
		return CalcStrings.getString("ID_MENU_ITEM_HELP");
	}

	@Override
	protected int getMnemonic() {
		// Takes the first character of the localized mnemonic string, so an empty string would
		// throw StringIndexOutOfBoundsException.
		return CalcMnemonics.getString("ID_MNEMONIC_MENU_HELP").charAt(0);
	}
	
}
