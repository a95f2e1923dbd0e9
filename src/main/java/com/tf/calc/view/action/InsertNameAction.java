/*
 * Supplies the text, mnemonic and description for a menu entry named insert/name. Running it has
 * no effect, and it reports neither an icon nor a tooltip.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcStrings;
import com.tf.cvcalc.view.ui.ConditionalAction;

/**
 * Just a place holder for getting menu text and mnemonic.
 */
public class InsertNameAction extends ConditionalAction {

	public static final String NAME = "insert/name";
	/**
	 * The shared instance is built with two conditions: the document is editable and a view is
	 * active.
	 */
	public static final InsertNameAction INSTANCE = new InsertNameAction(new com.tf.cvcalc.ctrl.Condition[]{
		com.tf.cvcalc.ctrl.DocumentEditableCondition.INSTANCE,
		com.tf.cvcalc.view.ui.ActiveViewCondition.INSTANCE
	});
	
	public InsertNameAction(com.tf.cvcalc.ctrl.Condition[] conditions) {
		super(NAME, conditions);
	}

	/** Dummy. */
	public void actionPerformed(ActionEvent e) {
		// dummy
	}

	/**
	 * {@inheritDoc}
	 */
	protected String getIconPath() {
		return null;
	}

	protected String getDescription() {
		return CalcStrings.get("ID_DESC_INSERT_NAME");
	}

	protected String getTooltip() {
		return null;
	}
	
	protected String getMenuItemText() {
		return CalcStrings.get("ID_MENU_ITEM_NAME");
	}
	
	@Override
	protected int getMnemonic() {
		// Uses only the first character of the localized mnemonic; an empty string would throw
		// StringIndexOutOfBoundsException.
		return CalcMnemonics.get("ID_MNEMONIC_MENU_INSERT_NAME").charAt(0);
	}
}
