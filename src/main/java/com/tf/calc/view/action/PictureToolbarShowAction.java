/*
 * Shows the picture toolbar when triggered from a ToggleMenuItem, updating three places in turn.
 * First it sets the visible flag held by PictureToolbarAction. Next it updates the layout property
 * of the window's Kong for the current full-screen state. Last it shows the Picture bean itself.
 * Events from any other source change nothing.
 */
package com.tf.calc.view.action;

import com.tf.calc.doc.CalcResources;
import com.tf.calc.doc.MnemonicResources;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.MainBean;
import com.tf.common.kong.Kong;
import com.tf.cvcalc.ctrl.ChartSelectedController;
import com.tf.cvcalc.ctrl.Controller;
import com.tf.cvcalc.view.WindowRegistry;
import com.tf.cvcalc.view.ui.BaseAction;
import com.tf.cvcalc.view.ui.CellEditingController;
import com.tf.cvcalc.view.ui.PreviewModeController;
import com.tf.cvcalc.view.ui.ToggleMenuItem;
import com.tf.drawing.PictureToolbar;

import java.awt.event.ActionEvent;

/**
 * 사진 툴바를 보여주는 액션
 */
public class PictureToolbarShowAction extends BaseAction {
	public final static String ACTION_NAME = "view/picture toolbar show";
	/**
	 * The constructor is private, so this is the only instance.
	 */
	public final static PictureToolbarShowAction INSTANCE = 
						new PictureToolbarShowAction(new Controller[]{CellEditingController.INSTANCE, PreviewModeController.INSTANCE, ChartSelectedController.INSTANCE});
	
	private PictureToolbarShowAction(Controller[] uiControls) {
		super(ACTION_NAME, uiControls);
	}

	/** @see com.tf.cvcalc.view.ui.BaseAction */
	public void actionPerformed(ActionEvent evt) {
		CalcWindow win = WindowRegistry.getActiveWindow();
		if (win == null) {
			return;
		}
		
		// The event must be non-null here. Only a toggle menu item triggers the change, and the
		// change always shows the toolbar, never hides it.
		if(evt.getSource() instanceof ToggleMenuItem) {
			//지정 값
			boolean isShow = true;

			/* 액션 상태 */
			PictureToolbarAction.INSTANCE.setToolbarVisible(isShow);

			/* kong property */
			boolean isFullscreen = (((Kong)win).getFullWindow() != null);
			// isFullscreen is true when the window, cast to Kong, has a full window. That flag,
			// the fixed index 1 and the name Picture are all passed to the layout property.
			win.getRealWindow().getKong().getLayoutProperty().setBarVisible(1, isFullscreen, "Picture", isShow);
			
			((PictureToolbar)((MainBean)win.getMainBean()).getBean("Picture")).setVisible(isShow);
		}
	}

	protected String getIconPath() {
		return null;
	}

	protected String getDescription() {
		String keyword = "ID_DESC_SHOW_PICTURE_TOOLBAR";
		
		return CalcResources.getString(keyword);
	}
	
	protected String getTooltip() {
		String keyword = "ID_POPUP_ITEM_SHOW_PICTURE_TOOLBAR";
		
		return CalcResources.getString(keyword);
	}

	protected String getMenuText() {
		String keyword = "ID_MENU_ITEM_PICTURE_TOOLBAR";
		
		return CalcResources.getString(keyword);
	}
	
	protected int getMnemonic() {
		String shortkeys = MnemonicResources.getString("ID_MNEMONIC_POPMENU_PICTURETOOLBAR");
		return shortkeys.charAt(0);
	}

}
