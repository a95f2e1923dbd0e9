/*
 * Shows or hides the active window's floating "Picture" toolbar and keeps the matching menu-bar
 * check box in step. That check box, found through CalcViewUtils.findMenuItem, is the only record
 * of visibility: isToolbarVisible reads it, setToolbarVisible writes it, and getPopupText picks
 * show or hide wording from it. actionPerformed treats an event from the check box differently
 * from one sent by a popup menu item.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import javax.swing.JCheckBoxMenuItem;

import com.tf.calc.doc.StringResources;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.util.CalcViewUtils;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.ctrl.ProtectionCondition;
import com.tf.cvcalc.view.BookWindow;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.PopupMenuItem;
import com.tf.cvcalc.view.ui.PreviewCondition;
import com.tf.cvcalc.view.ui.WindowCondition;

public class PictureToolbarAction extends CalcAction
{
	public static final String ACTION_NAME = "view/picture toolbar";
	public static final String PRINT_PREVIEW_MODE_KEY = "print preview mode"; 
	public static final PictureToolbarAction INSTANCE = new PictureToolbarAction(new ActionCondition[] {
	    WindowCondition.INSTANCE,
	    PreviewCondition.INSTANCE,
	    ProtectionCondition.INSTANCE});
	
	/**
	 * The constructor is private, so INSTANCE is the only instance; getMenuItem searches the menu
	 * bar for exactly that object.
	 */
	private PictureToolbarAction(ActionCondition[] ctrls)
	{
		super(ACTION_NAME, ctrls);
	}

	
	public void actionPerformed(ActionEvent e)
	{
		CalcWindow window = WindowManager.getActiveWindow();
		if (window != null) {
			// Toggle toolbar state and apply changes to all components which have the
			// toolbar.
			Object source = e.getSource();
			if (source != null) {
                // A JCheckBoxMenuItem has already flipped its own state by the time the action
                // fires, so that state is applied directly. A popup item carries no state, so the
                // check box state is inverted, written back to the check box and then applied.
                // Sources of any other type are ignored.
                if (source instanceof JCheckBoxMenuItem) {
					// menu bar
                    setPictureToolbarVisible(window, ((JCheckBoxMenuItem) source).getState()); 
                } else if (source instanceof PopupMenuItem) {
                	// popup menu
    				boolean visible = !isToolbarVisible();
    				setToolbarVisible(visible);
                    setPictureToolbarVisible(window, visible);
                }
			}
		}
	}
	
	private void setPictureToolbarVisible(CalcWindow calcWindow, boolean visible)
	{
		// The toolbar is addressed by the key "Picture" among the window's floatable components.
		calcWindow.getRealWindow().getKong().setFloatableComponentVisible("Picture", visible);
	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see com.tf.cvcalc.view.ui.CalcAction#getIconPath()
	 */
	protected String getIconPath()
	{
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.tf.cvcalc.view.ui.CalcAction#getDescription()
	 */
	protected String getDescription()
	{
		return StringResources.getString("ID_DESC_SHOW_PICTURE_TOOLBAR");
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.tf.cvcalc.view.ui.CalcAction#getToolTipText()
	 */
	protected String getToolTipText()
	{
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.tf.cvcalc.view.ui.CalcAction#getMenuItemText()
	 */
	protected String getMenuItemText()
	{
		return StringResources.getString("ID_MENU_ITEM_PICTURE_TOOLBAR");
	}
	
	public String getPopupText()
	{
	    return getPopupTextFor(isToolbarVisible());
	}
	
	/**
	 * The wording describes the next step: when the toolbar is visible the popup offers to hide
	 * it; otherwise it offers to show it.
	 */
	public String getPopupTextFor(boolean visible)
	{
	    if (visible) {
	        return StringResources.getString("ID_POPUP_ITEM_HIDE_PICTURE_TOOLBAR");    
	    }
	    return StringResources.getString("ID_POPUP_ITEM_SHOW_PICTURE_TOOLBAR");
	}

	/**
	 * Falls back to false when no window is active or no matching menu item exists, so a popup
	 * then offers to show the toolbar.
	 */
	private boolean isToolbarVisible()
	{
		JCheckBoxMenuItem menuItem = getMenuItem();
		if (menuItem != null) {
			return menuItem.getState();
		}

		return false;
	}
	
	void setToolbarVisible(boolean visible)
	{
		JCheckBoxMenuItem menuItem = getMenuItem();
		if (menuItem != null) {
			menuItem.setSelected(visible);
		}
	}

	public JCheckBoxMenuItem getMenuItem()
	{
		BookWindow frameWnd = WindowManager.getActiveWindow();
		if (frameWnd != null) {
			// Returns the menu-bar item bound to INSTANCE, or null when no window is active.
			return (JCheckBoxMenuItem) CalcViewUtils.findMenuItem(frameWnd.getJMenuBar(), INSTANCE);
		}

		return null;
	}
}
