/*
 * Action named "format" for the top-level Format menu entry, supplying its label, description and
 * mnemonic from the string tables. Its singleton is created with a null controller array, unlike
 * the other actions in this package.
 */
package com.tf.calc.view.action;

import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcStrings;

import java.awt.event.ActionEvent;

/**
 * Format Menu action.
 */
public class FormatMenuAction extends com.tf.cvcalc.view.ui.CalcAction {
	
	public static final String actionName = "format";
	public static final FormatMenuAction INSTANCE = new FormatMenuAction((com.tf.cvcalc.ctrl.ActionController[]) null);
	
	/**
	 * @param c 		the action controllers
	 */
	public FormatMenuAction(com.tf.cvcalc.ctrl.ActionController[] c) {
		super(actionName, c);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void actionPerformed(ActionEvent e) {
	}
	
	/**
	 * {@inheritDoc}
	 */
	protected String getIconPath() {
		return null;
	}
	
	/**
	 * {@inheritDoc}
	 */
	protected String getDescription() {
		return CalcStrings.get("ID_DESC_OPEN_FORMAT_MENU");
	}
	
	/**
	 * {@inheritDoc}
	 */
	protected String getPopupText() {
		return null;
	}
	
	/**
	 * {@inheritDoc}
	 */
	protected String getMenuText() {
		return CalcStrings.get("ID_MENU_ITEM_FORMAT");
	}
	
	/**
	 * {@inheritDoc}
	 */
	protected int getMnemonic() {
		// Takes the first character of the Format menu mnemonic resource; an empty resource string
		// would throw here.
		return CalcMnemonics.get("ID_MNEMONIC_MENU_FORMAT").charAt(0);
	}
}
