/*
 * Singleton format-menu action named "format/conditional formatting", built with frame, document
 * and conditional-format controllers. It takes its menu text and mnemonic from the string tables
 * and returns null for icon, description and popup text.
 */
package com.tf.calc.view.action;

import com.tf.calc.ctrl.ConditionalFormatController;
import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcStrings;
import com.tf.cvcalc.ctrl.ActionController;
import com.tf.cvcalc.ctrl.FrameController;
import com.tf.cvcalc.view.ui.DocumentController;

import java.awt.event.ActionEvent;

/**
 * Conditional Formatting dialog.
 */
public class ConditionalFormattingAction extends com.tf.cvcalc.view.ui.CalcAction {
	
	public static final String actionName = "format/conditional formatting";
	public static final ConditionalFormattingAction INSTANCE = new ConditionalFormattingAction(new ActionController[] {FrameController.INSTANCE, DocumentController.INSTANCE, ConditionalFormatController.INSTANCE});
	
	/**
	 * @param c 		the action controllers
	 */
	public ConditionalFormattingAction(ActionController[] c) {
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
		return null;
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
		return CalcStrings.get("ID_MENU_ITEM_CONDITIONAL_FORMATTING");
	}
	
	/**
	 * {@inheritDoc}
	 */
	protected int getMnemonic() {
		// The mnemonic is the first character of the resource string, widened to int; an empty
		// resource string would make charAt(0) throw.
		return CalcMnemonics.get("ID_MNEMONIC_MENU_FORMAT_CONDITIONAL_FORMATTING").charAt(0);
	}
}
