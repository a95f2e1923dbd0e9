/*
 * Menu action that opens the update manager's dialog over the active view window. The other
 * overrides leave the description, long description and tooltip unset, and supply only the menu
 * text and mnemonic from the message bundles.
 */
package com.tf.calc.view.action;

import java.awt.Component;
import java.awt.event.ActionEvent;

import com.tf.calc.doc.Messages;
import com.tf.calc.doc.Mnemonics;
import com.tf.common.manager.UpdateManager;
import com.tf.cvcalc.ctrl.ActionController;
import com.tf.cvcalc.view.ViewManager;
import com.tf.cvcalc.view.ViewWindow;
import com.tf.cvcalc.view.ui.ViewAction;
import com.tf.cvcalc.view.ui.ViewWindowController;

/**
 * The action to open the update manager dialog.
 * 
 */
public class CheckUpdatesAction extends ViewAction {

	public static final String CHECK_UPDATES_KEY = "CheckUpdatesAction";
	
	/**
	 * Shared instance, bound only to the view window controller.
	 */
	public static final CheckUpdatesAction INSTANCE = new CheckUpdatesAction(new ActionController[]{ViewWindowController.INSTANCE});
	
	public CheckUpdatesAction(ActionController[] controllers) {
		super(CHECK_UPDATES_KEY, controllers);
	}
	
	/** {@inheritDoc} */
	public void actionPerformed(ActionEvent e) {
		ViewWindow viewWindow = ViewManager.getActiveWindow();
		// With no active window the action does nothing, since the dialog needs a parent
		// component.
		if (viewWindow != null) {
			UpdateManager.getInstance().showDialog((Component)viewWindow, 106);
		}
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
	protected String getLongDescription() {
	
		return null;
	}
	/**
	 * {@inheritDoc}
	 */
	protected String getTooltip() {
	
		return null;
	}
	/**
	 * {@inheritDoc}
	 */
	protected String getMenuText() {
	
		return Messages.getString("ID_MENU_ITEM_CHECK_UPDATES");
	}
	/**
	 * {@inheritDoc}
	 */
	protected int getMnemonic() {
	
		// Only the first character of the bundle string is used; an empty string would make charAt
		// throw.
		return Mnemonics.getString("ID_MNEMONIC_MENU_HELP_CHECKUPDATE").charAt(0);
	}
	/**
	 * {@inheritDoc}
	 */
	public boolean isEnabledByDefault() {
		
		return true;
	}
}
