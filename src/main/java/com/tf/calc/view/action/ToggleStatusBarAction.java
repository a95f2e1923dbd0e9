/*
 * Toggles the status bar of the active window to match the check box menu item that fired the
 * action. Normal and full-screen modes keep separate visibility settings in CalcOptions. Changing
 * the bar in full screen therefore leaves the normal setting untouched, and vice versa.
 */
package com.tf.calc.view.action;

import com.tf.calc.doc.CalcOptions;
import com.tf.calc.view.CalcWindow;
import com.tf.common.kong.Kong;
import com.tf.cvcalc.ctrl.ActionController;
import com.tf.cvcalc.ctrl.ViewModeController;
import com.tf.cvcalc.view.ViewUtils;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.action.AbstractStatusBarAction;
import com.tf.cvcalc.view.ui.CellEditController;
import com.tf.cvcalc.view.ui.ChartEditController;
import com.tf.cvcalc.view.ui.PreviewController;
import com.tf.cvcalc.view.ui.WindowController;

import java.awt.event.ActionEvent;

import javax.swing.JCheckBoxMenuItem;

/**
 * ToggleStatusBarAction
 */
public class ToggleStatusBarAction extends AbstractStatusBarAction {

	public static final ToggleStatusBarAction INSTANCE = new ToggleStatusBarAction(
			new ActionController[] { WindowController.INSTANCE, CellEditController.INSTANCE, ChartEditController.INSTANCE, PreviewController.INSTANCE, 
					ViewModeController.INSTANCE });

	public ToggleStatusBarAction(ActionController[] controllerClasses) {
		super(controllerClasses);
	}

	public void actionPerformed(ActionEvent evt) {
		CalcWindow frame = WindowManager.getActiveWindow();
		if (frame == null) {
			return;
		}
		
		Object source = evt.getSource();
		// Only a JCheckBoxMenuItem source supplies the new state; other sources are ignored.
		if (source == null || !(source instanceof JCheckBoxMenuItem)) {
	    	return;
		}
		
		JCheckBoxMenuItem menuItem = (JCheckBoxMenuItem) source;
		boolean visible = menuItem.getState();

		// The cast assumes the CalcWindow is also a Kong; a non-null full window marks full-screen
		// mode.
		Kong blade = (Kong) frame;
		// full screen 상태일 경 처리.
		if (blade.getFullWindow() != null) {
			CalcOptions.setFullScreenStatusBarVisible(visible);
			// The component is shown from the value just stored in CalcOptions, so the screen and
			// the stored option stay in step.
			ViewUtils.findComponent(frame.getFrame(), "StatusBar").setVisible(CalcOptions.isFullScreenStatusBarVisible());
		} else {
			CalcOptions.setStatusBarVisible(visible);
			// Same read-back as the full-screen branch, but through the normal-mode setting.
			ViewUtils.findComponent(frame.getFrame(), "StatusBar").setVisible(CalcOptions.isStatusBarVisible());
		}
	}

}
