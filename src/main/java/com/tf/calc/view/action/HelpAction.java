/*
 * Action that opens help for the active window through HelpManager, passing the window and the
 * value 1 to showHelp. Its only condition is WindowCondition, and nothing is shown when no window
 * is active. It is the one action among these that supplies an icon path and a localized tooltip,
 * besides the description, menu text and mnemonic.
 */
package com.tf.calc.view.action;

import java.awt.Component;
import java.awt.event.ActionEvent;

import com.tf.calc.doc.MnemonicResources;
import com.tf.calc.doc.StringResources;
import com.tf.common.manager.HelpManager;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.view.BookWindow;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.WindowCondition;

public class HelpAction extends CalcAction {

	public static final String ACTION_NAME = "HelpAction";
	public static final HelpAction INSTANCE = new HelpAction(new ActionCondition[] {
	    WindowCondition.INSTANCE
	});
	
	public HelpAction(ActionCondition[] ctrls) {
		super(ACTION_NAME, ctrls);
	}
	
	public void actionPerformed(ActionEvent e) {
		BookWindow viewWnd = WindowManager.getActiveWindow();
		
		if (viewWnd != null) {
			HelpManager.getInstance().showHelp((Component) viewWnd, 1);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.tf.cvcalc.view.ui.CalcAction#getIconPath()
	 */
	protected String getIconPath() {
		// Classpath-relative resource path of the help icon image.
		return "com/tf/common/images/common_Help_18.png";
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.tf.cvcalc.view.ui.CalcAction#getDescription()
	 */
	protected String getDescription() {
		return StringResources.getString("ID_DESC_VIEW_HELP");
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.tf.cvcalc.view.ui.CalcAction#getToolTipText()
	 */
	protected String getToolTipText() {
		return StringResources.getString("ID_TOOLTIPS_HELP");
	}
	
	protected String getMenuItemText() {
		return StringResources.getString("ID_MENU_ITEM_CALC_HELP");
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.tf.cvcalc.view.ui.CalcAction#getMnemonicKey()
	 */
	protected int getMnemonicKey() {
		// The mnemonic is the first character of the localized string.
		return MnemonicResources.getString("ID_MNEMONIC_MENU_HELP_HELP").charAt(0);
	}
}
