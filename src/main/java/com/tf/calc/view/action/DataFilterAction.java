/*
 * Menu action for the Data/Filter menu itself: it supplies only the menu's key, text, description
 * and mnemonic, and choosing it does nothing.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcStrings;
import com.tf.cvcalc.ctrl.ActionController;
import com.tf.cvcalc.view.ui.CalcAction;

/**
 * A class which represents 'Data/Filter' menu.
 * 
 */
public class DataFilterAction extends CalcAction {
	
	/**
	 * Built with no controllers.
	 */
	public static final DataFilterAction INSTANCE = new DataFilterAction(null);
				
	public static final String DATA_FILTER_KEY = "data/filter";
	
	/**
	 * Constructor
	 * @param controllers controllers for the action
	 */
	public DataFilterAction(ActionController[] controllers) {
		super(DATA_FILTER_KEY, controllers);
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
		return CalcStrings.getString("ID_DESC_OPEN_DATA_FILTER_MENU");
	}

	@Override
	protected String getTooltip() {
		// No tooltip for menu.
		return null;
	}

	@Override
	protected String getMenuText() {
		return CalcStrings.getString("ID_MENU_ITEM_DATA_FILTER");
	}

	@Override
	protected int getMnemonic() {
		// The mnemonic is the first character of the localized mnemonic string; an empty string
		// would make charAt(0) throw.
		return CalcMnemonics.getString("ID_MNEMONIC_MENU_DATA_FILTER_MENU").charAt(0);
	}
	
}
