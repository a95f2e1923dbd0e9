/*
 * Singleton tools-menu action named "tools/autocorrect" that opens the AutoCorrect dialog for the
 * active window. Its shared instance is built with five controllers, which the CalcAction base
 * receives together with the name. The overridden getters supply menu text, description and
 * mnemonic from the string tables, and isDialogAction reports true.
 */
package com.tf.calc.view.action;

import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.dlg.AutoCorrectDialog;
import com.tf.calc.view.ui.CalcViewController;
import com.tf.cvcalc.ctrl.FrameController;
import com.tf.cvcalc.view.FrameManager;
import com.tf.cvcalc.view.ui.AutoCorrectController;
import com.tf.cvcalc.view.ui.DocumentController;
import com.tf.cvcalc.view.ui.EditModeController;

import java.awt.event.ActionEvent;

/**
 * AutoCorrect dialog.
 */
public class AutoCorrectAction extends com.tf.cvcalc.view.ui.CalcAction {
	public static final String actionName = "tools/autocorrect";
	public static final AutoCorrectAction INSTANCE = new AutoCorrectAction(new com.tf.cvcalc.ctrl.ActionController[] {FrameController.INSTANCE, DocumentController.INSTANCE, CalcViewController.INSTANCE, EditModeController.INSTANCE, AutoCorrectController.INSTANCE});
	
	/**
	 * @param c 		the action controllers
	 */
	public AutoCorrectAction(com.tf.cvcalc.ctrl.ActionController[] c) {
		super(actionName, c);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void actionPerformed(ActionEvent e) {
		// With no active frame the action returns without doing anything, so invoking it while no
		// window is active shows nothing.
		CalcWindow frame = FrameManager.getActiveFrame();
		if (frame != null) {
			// A new dialog is built on each invocation, so no dialog object is kept between uses.
			AutoCorrectDialog dlg = new AutoCorrectDialog(frame);
			dlg.showDialog();
		}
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
		return CalcStrings.get("ID_DESC_AUTOCORRECT");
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
		return CalcStrings.get("ID_MENU_ITEM_AUTOCORRECT");
	}
	
	/**
	 * {@inheritDoc}
	 */
	protected int getMnemonic() {
		// Only the first character of the mnemonic resource is used; the resource must be
		// non-empty or charAt(0) throws StringIndexOutOfBoundsException.
		return CalcMnemonics.get("ID_MNEMONIC_MENU_TOOL_AUTOCORRECT").charAt(0);
	}
	
	/**
     * {@inheritDoc}
     */
	public boolean isDialogAction() {
		return true;
	}
}
