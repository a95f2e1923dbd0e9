/*
 * Shows or hides the floating pivot toolbar in response to a check-box menu item. actionPerformed
 * reads the item's check state and passes it to the window's Kong under the key "PivotToolbar".
 * When the toolbar is being shown, it is first told whether the current sheet holds any pivot
 * tables. Events from any other kind of source are ignored, and nothing happens without an active
 * window.
 */
package com.tf.calc.view.action;

import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.Sheet;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.dlg.PivotToolBar;
import com.tf.common.kong.Kong;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.ActiveWindowCondition;
import com.tf.cvcalc.view.ui.BaseCalcAction;
import com.tf.cvcalc.view.ui.NormalViewCondition;
import com.tf.cvcalc.view.ui.NotEditingCondition;

import java.awt.event.ActionEvent;

import javax.swing.JCheckBoxMenuItem;

/**
 * Action of Calc PivotToolbar
 */
public class PivotToolbarAction extends BaseCalcAction{

	public static final String ACTION_NAME = "view/toolbars/pivot"; //$NON-NLS-1$

	public static final PivotToolbarAction INSTANCE = new PivotToolbarAction(
		new ActionCondition[] { 
			ActiveWindowCondition.INSTANCE,
			NormalViewCondition.INSTANCE,
			NotEditingCondition.INSTANCE});

	/**
	 * Constructor.
	 * @param controllerClass  a class of the controller.
	 */
	public PivotToolbarAction (ActionCondition[] controllerClass) {
		super(ACTION_NAME, controllerClass);
	}

	public void actionPerformed(ActionEvent event) {
		CalcWindow wnd = WindowManager.getActiveWindow();
		if (wnd == null) {
			return;
		}
		
		Object source = event.getSource();
		
		// The wanted visibility comes from the check state, so only JCheckBoxMenuItem sources can
		// drive this action.
		if (source != null && source instanceof JCheckBoxMenuItem) {
			boolean isSelected = ((JCheckBoxMenuItem)source).getState();
			Sheet sheet = wnd.getBookView().getCurrentSheet();
			// True when the current sheet has at least one pivot table: a count of 2 gives true
			// and 0 gives false.
			boolean isDefaultSlected = sheet.getPivotTables().size() > 0;
			
			Kong kong = wnd.getRealWindow().getKong();
			// The lookup and the visibility call below use the same key, and the cast requires the
			// registered component to be a PivotToolBar.
			PivotToolBar pivotFloatableToolBar = (PivotToolBar) kong.getFloatableComponent("PivotToolbar");

			// The pivot flag is pushed only when showing; hiding leaves the toolbar's flag as it
			// was.
			if(isSelected){
				pivotFloatableToolBar.setPivotSelected(isDefaultSlected);
			}
			kong.setFloatableComponentVisible("PivotToolbar", isSelected);
		}
	}

	/**
	 * Return the icon path.
	 */
	protected String getIconPath() {
		return null;
	}

	/**
	 * Return the description.
	 */
	protected String getDescription() {
		// The description and the menu text are read from the same string key.
		return CalcStrings
				.getString("ID_MENU_ITEM_PIVOT_TOOLBAR"); //$NON-NLS-1$
	}

	/**
	 * Return the tooltip.
	 */
	protected String getTooltip() {
		return null;
	}

	/**
	 * Return the menu title
	 */
	protected String getMenuText() {
		return CalcStrings
				.getString("ID_MENU_ITEM_PIVOT_TOOLBAR"); //$NON-NLS-1$
	}
}
