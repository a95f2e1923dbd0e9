/*
 * Opens the user dictionary dialog for the active window. Its INSTANCE passes the book, window,
 * view, preview and view-mode conditions to CalcAction. actionPerformed creates and shows a new
 * UserDictionaryDialog on each call, and does nothing when no window is active. Resource bundles
 * supply the description, menu text and mnemonic; there is no icon or tooltip, and isAvailable
 * always answers true.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import com.tf.calc.doc.MnemonicResources;
import com.tf.calc.doc.StringResources;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.dlg.UserDictionaryDialog;
import com.tf.calc.view.ui.CalcViewCondition;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.ctrl.BookCondition;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.PreviewCondition;
import com.tf.cvcalc.view.ui.ViewModeCondition;
import com.tf.cvcalc.view.ui.WindowCondition;

public class UserDictionaryAction extends CalcAction
{
	public static final String ACTION_NAME = "tools/user dictionary";
	public static final UserDictionaryAction INSTANCE = new UserDictionaryAction(new ActionCondition[] {
	    BookCondition.INSTANCE,
	    WindowCondition.INSTANCE,
	    CalcViewCondition.INSTANCE,
	    PreviewCondition.INSTANCE,
	    ViewModeCondition.INSTANCE});
	
	public UserDictionaryAction(ActionCondition[] ctrls)
	{
		super(ACTION_NAME, ctrls);
	}
	
	public void actionPerformed(ActionEvent e)
	{
		CalcWindow window = WindowManager.getActiveWindow();
		if (window != null) {
			// A fresh dialog is built on every call, so this action keeps no dialog state between
			// uses.
			new UserDictionaryDialog(window).showDialog();
		}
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
		return StringResources.getString("ID_DESC_SET_USER_DICTIONARY");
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
		return StringResources.getString("ID_MENU_ITEM_USER_DICTIONARY");
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.tf.cvcalc.view.ui.CalcAction#getMnemonicKey()
	 */
	protected int getMnemonicKey()
	{
		// Uses the first character of the localized mnemonic string, widened to an int.
		return MnemonicResources.getString("ID_MNEMONIC_MENU_TOOL_USERDICTIONARY").charAt(0);
	}

	/* (non-Javadoc)
	 * @see com.tf.cvcalc.view.ui.CalcAction#isAvailable()
	 */
	public boolean isAvailable()
	{
		// Overrides the CalcAction availability check with a constant true.
		return true;
	}
}
