/*
 * Supplies the text, mnemonic and description for a menu entry named format/sheet. Running it has
 * no effect, and it reports no icon or tooltip.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcStrings;
import com.tf.cvcalc.ctrl.Condition;
import com.tf.cvcalc.view.ui.ConditionalAction;

/**
 * Just a place holder for getting menu text and mnemonic.
 */
public class FormatSheetAction extends ConditionalAction {

	public static final String NAME = "format/sheet";
	/**
	 * The shared instance is built with two conditions: the document is editable and a view is
	 * active.
	 */
	public static final FormatSheetAction INSTANCE = new FormatSheetAction(new com.tf.cvcalc.ctrl.Condition[]{
		com.tf.cvcalc.ctrl.DocumentEditableCondition.INSTANCE,
		com.tf.cvcalc.view.ui.ActiveViewCondition.INSTANCE
	});
	
	public FormatSheetAction(Condition[] conditions) {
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
		return CalcStrings.get("ID_DESC_SHEET_MENU");
	}

	protected String getTooltip() {
		return null;
	}
	
	protected String getMenuItemText() {
		return CalcStrings.get("ID_MENU_ITEM_SHEET");
	}
	
	@Override
	protected int getMnemonic() {
		// Takes the first character of the localized mnemonic string; an empty string would throw
		// StringIndexOutOfBoundsException.
		return CalcMnemonics.get("ID_MNEMONIC_MENU_FORMAT_SHEET").charAt(0);
	}
}
