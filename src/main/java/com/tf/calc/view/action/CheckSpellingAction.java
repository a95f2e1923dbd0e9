package com.tf.calc.view.action;

import com.tf.calc.ctrl.SpellCheckCondition;
import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.dlg.SpellCheckDialog;
import com.tf.calc.view.ui.NoModalCondition;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.ctrl.BookOpenCondition;
import com.tf.cvcalc.view.WindowRegistry;
import com.tf.cvcalc.view.ui.ActiveViewCondition;
import com.tf.cvcalc.view.ui.CalcUIAction;
import com.tf.cvcalc.view.ui.NormalViewCondition;
import com.tf.cvcalc.view.ui.UnprotectedCondition;

import java.awt.event.ActionEvent;

/**
 * An action class to check a spelling of a workbook.
 */
public class CheckSpellingAction extends CalcUIAction {

	/** The action id */
	public static final String SPELLING_ACTION_ID = "tools/spelling";

	/** The one and only instance */
	public static final CheckSpellingAction INSTANCE = new CheckSpellingAction(
			new ActionCondition[] { BookOpenCondition.INSTANCE, ActiveViewCondition.INSTANCE,
					NoModalCondition.INSTANCE, SpellCheckCondition.INSTANCE,
					NormalViewCondition.INSTANCE, UnprotectedCondition.INSTANCE });

	/**
	 * A constructor
	 */
	public CheckSpellingAction(ActionCondition[] actions) {
		super(SPELLING_ACTION_ID, actions);
	}

	/**
	 * Shows the spelling check dialog.
	 */
	public void actionPerformed(ActionEvent e) {
		// Get a current Calc window.
		CalcWindow activeWindow = WindowRegistry.getActiveWindow();
		if (activeWindow == null)
			return;

		// Invoke a spelling checker.
		SpellCheckDialog dlg = new SpellCheckDialog(activeWindow);
		// The dialog is built and shown on the event dispatch thread, as isEdtRequired demands.
		dlg.showDialog();
	}

	/**
	 * Returns the small icon location.
	 * 
	 * @return the small icon location.
	 */
	@Override
	protected String getSmallIcon() {
		return "com/tf/common/images/common_CheckSpelling_18.png";
	}

	/**
	 * Returns the description.
	 * 
	 * @return the description.
	 */
	@Override
	protected String getDescription() {
		return CalcStrings.getString("ID_DESC_CHECK_SPELLING");
	}

	/**
	 * Returns the tooltip text.
	 * 
	 * @return the tooltip text.
	 */
	@Override
	protected String getToolTipText() {
		// No tooltip is given; the menu name and description cover this action.
		return null;
	}

	/**
	 * Returns the menu item name.
	 * 
	 * @return the menu item name.
	 */
	@Override
	protected String getName() {
		return CalcStrings.getString("ID_MENU_ITEM_SPELLING");
	}

	/**
	 * Returns the mnemonic value.
	 * 
	 * @return the mnemonic value.
	 */
	@Override
	protected int getMnemonic() {
		// Only the first character of the mnemonic string is used, so an empty resource would
		// throw.
		return CalcMnemonics.getString("ID_MNEMONIC_MENU_TOOL_SPELLING").charAt(0);
	}

	/**
	 * Returns whether this action must be executed in EDT or not.
	 */
	@Override
	public boolean isEdtRequired() {
		// Swing dialogs have to be created on the event dispatch thread.
		return true;
	}
}
