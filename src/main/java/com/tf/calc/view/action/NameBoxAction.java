/*
 * Singleton action named "NameBoxAction", tied only to the NameBoxController. It returns null for
 * icon, description and popup text and overrides neither menu text nor mnemonic.
 */
package com.tf.calc.view.action;

import com.tf.calc.view.ui.NameBoxController;
import com.tf.cvcalc.ctrl.ActionController;

import java.awt.event.ActionEvent;

/**
 * The NameBox action.
 */
public class NameBoxAction extends com.tf.cvcalc.view.ui.CalcAction {
	public static final String actionName = "NameBoxAction";
	/**
	 * The controller array holds one element, the name box controller.
	 */
	public static final NameBoxAction INSTANCE = new NameBoxAction(new ActionController[] { NameBoxController.INSTANCE });
	
	/**
	 * @param c 		the action controllers
	 */
	public NameBoxAction(ActionController[] c) {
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
}
