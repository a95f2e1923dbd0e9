/*
 * Shows or hides the floatable component named Formatting in the active window. Its visibility
 * follows the state of the check box menu item that fired the action.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import javax.swing.JCheckBoxMenuItem;

import com.tf.calc.doc.Messages;
import com.tf.calc.view.CalcWindow;
import com.tf.cvcalc.ctrl.ActionController;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.PreviewController;
import com.tf.cvcalc.view.ui.WindowController;

/**
 * FormattingToolbarAction
 */
public class FormattingToolbarAction extends CalcAction {
	public static final String ACTION_NAME = "view/formatting toolbar";

	public static final FormattingToolbarAction INSTANCE = new FormattingToolbarAction(
			new ActionController[] { WindowController.INSTANCE, PreviewController.INSTANCE });

	public FormattingToolbarAction(ActionController[] ctrlClasses) {
		super(ACTION_NAME, ctrlClasses);
	}

	public void actionPerformed(ActionEvent evt) {
		CalcWindow frame = WindowManager.getActiveWindow();

		if (frame != null) {
			Object source = evt.getSource();
			// Only a JCheckBoxMenuItem source carries the wanted visibility; any other source,
			// null included, leaves the toolbar untouched.
			if (source == null || !(source instanceof JCheckBoxMenuItem)) {
				return;
			}

			JCheckBoxMenuItem menuItem = (JCheckBoxMenuItem) source;
			// Swing toggles the item before firing, so getState is already the new state. A
			// checked item shows the toolbar and an unchecked one hides it.
			boolean visible = menuItem.getState();
			frame.getRealWindow().getKong().setFloatableComponentVisible(
					"Formatting", visible);
		}
	}

	protected String getIconPath() {
		return null;
	}

	protected String getDescription() {
		return Messages.getString("ID_DESC_VIEW_FORMATTING_TOOLBAR");
	}

	protected String getTooltip() {
		return null;
	}

	protected String getMenuText() {
		return Messages.getString("ID_MENU_ITEM_FORMATTING_TOOLBAR");
	}
}
