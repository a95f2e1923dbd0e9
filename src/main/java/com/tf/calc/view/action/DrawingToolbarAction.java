/*
 * Shows or hides the floatable toolbar registered as "Drawing" in the active frame's window,
 * following the checked state of the menu checkbox that fired the action. The shared INSTANCE is
 * registered with a view updater and a window updater.
 */
package com.tf.calc.view.action;

import com.tf.calc.doc.CalcStrings;
import com.tf.calc.view.CalcFrame;
import com.tf.cvcalc.ctrl.ActionUpdater;
import com.tf.cvcalc.view.FrameRegistry;
import com.tf.cvcalc.view.ui.BaseCalcAction;
import com.tf.cvcalc.view.ui.ViewUpdater;
import com.tf.cvcalc.view.ui.WindowUpdater;

import java.awt.event.ActionEvent;

import javax.swing.JCheckBoxMenuItem;

public class DrawingToolbarAction extends BaseCalcAction {
	public static final String ACTION_NAME = "view/drawing toolbar";
	public static final DrawingToolbarAction INSTANCE = new DrawingToolbarAction(new ActionUpdater[]{ViewUpdater.INSTANCE, WindowUpdater.INSTANCE});

	public DrawingToolbarAction(ActionUpdater[] updaters) {
		super(ACTION_NAME, updaters);
	}

	public void actionPerformed(ActionEvent e) {
		CalcFrame frame = (CalcFrame)FrameRegistry.getActiveFrame();
		if(frame != null) {	
			Object source = e.getSource();
			// Events from any source other than a JCheckBoxMenuItem are ignored. For a checkbox,
			// its state after the click decides visibility: checked shows the toolbar and
			// unchecked hides it.
			if(source != null && source instanceof JCheckBoxMenuItem) {
				JCheckBoxMenuItem mItem = (JCheckBoxMenuItem)source;
				boolean state = mItem.getState();
				frame.getRealWindow().getKong().setFloatableComponentVisible("Drawing", state);
			}
		}
	}

	/**
	 * The action has no icon and no tooltip, so it is presented only through its menu text and
	 * description.
	 */
	protected String getIconPath() {
		return null;
	}

	protected String getDescription() {
		return CalcStrings.getString("ID_DESC_SHOW_DRAWING_TOOLBAR");
	}

	protected String getTooltip() {
		return null;
	}
		
	protected String getMenuText() {
		return CalcStrings.getString("ID_MENU_ITEM_DRAWING_TOOLBAR");
	}
}
