/*
 * Abstract action that keeps an ActionProperties object given at construction and passes a null
 * controller array to BaseAction.
 */
package com.tf.calc.view.action;

import com.tf.cvcalc.view.ui.BaseAction;

public abstract class CommandAction extends BaseAction {

	private ActionProperties command;
	
	public CommandAction(String name, ActionProperties command) {
		super(name, null);
		this.command = command;
	}

	@Override
	protected String getDescription() {
		return null;
	}

	public ActionProperties getCommand() {
		return command;
	}
}
