/*
 * Hides the picture toolbar when triggered from a toolbar button. It marks PictureToolbarAction's
 * toolbar as not visible, updates the window's layout property for the Picture component and hides
 * the toolbar bean itself, keeping those three in agreement.
 */
package com.tf.calc.view.action;

import com.tf.common.kong.Kong;

import java.awt.event.ActionEvent;

import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.view.CalcMainBean;
import com.tf.calc.view.CalcWindow;
import com.tf.cvcalc.ctrl.ActionController;
import com.tf.cvcalc.ctrl.ProtectionController;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.ActionButton;
import com.tf.cvcalc.view.ui.ActiveWindowController;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.ViewModeController;
import com.tf.drawing.DrawingToolbar;

/**
 * A class which represents 'Picture Toolbar' menu button in the 'View' menu.
 * 
 */
public class PictureToolbarHideAction extends CalcAction {
	
	/**
	 * Only this one instance exists, since the constructor is private.
	 */
	public static final PictureToolbarHideAction INSTANCE = new PictureToolbarHideAction(new ActionController[]
			{ActiveWindowController.INSTANCE, ViewModeController.INSTANCE, ProtectionController.INSTANCE});
			
	public static final String PICTURE_TOOLBAR_HIDE_KEY = "view/picture toolbar hide";
	
	/**
	* Constructor
	* @param controllers controllers for the action
	*/
	private PictureToolbarHideAction(ActionController[] controllers) {
		super(PICTURE_TOOLBAR_HIDE_KEY, controllers);
	}

	/**
	 * {@inheritDoc}
	 */	
	public void actionPerformed(ActionEvent e) {
		CalcWindow window = WindowManager.getActiveWindow();
		
		if (window == null) {
			return;
		}
		
		// Only events from an ActionButton hide the toolbar; from any other source the action does
		// nothing.
		if (e.getSource() instanceof ActionButton) {
			boolean visible = false;
			PictureToolbarAction.INSTANCE.setToolbarVisible(visible);
			// The second argument is true only when the window has a full window attached.
			window.getRealWindow().getKong().getLayoutProperty().setComponentVisible(1, ((Kong) window).getFullWindow() != null, "Picture", visible);
			((DrawingToolbar) ((CalcMainBean) window.getMainBean()).getToolbar("Picture")).setVisible(visible);
		}
	}

	@Override
	protected String getIconPath() {
		return null;
	}

	@Override
	protected String getDescription() {
		return null;
	}

	@Override
	protected String getTooltip() {
		return CalcStrings.getString("ID_POPUP_ITEM_HIDE_PICTURE_TOOLBAR");
	}

	@Override
	protected String getMenuText() {
		return CalcStrings.getString("ID_MENU_ITEM_PICTURE_TOOLBAR");
	}

	@Override
	protected int getMnemonic() {
		return CalcMnemonics.getString("ID_MNEMONIC_POPMENU_PICTURETOOLBAR").charAt(0);
	}
	
}
