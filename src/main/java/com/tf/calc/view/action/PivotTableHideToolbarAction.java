package com.tf.calc.view.action;

import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.dlg.PivotToolBar;
import com.tf.calc.view.ui.PivotTableCondition;
import com.tf.calc.view.util.CalcViewUtils;
import com.tf.common.kong.Kong;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.view.WindowRegistry;
import com.tf.cvcalc.view.ui.BookViewCondition;
import com.tf.cvcalc.view.ui.CalcUIAction;

import java.awt.event.ActionEvent;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuBar;

/**
 * This class is an action for hiding pivot toolbar
 */
public class PivotTableHideToolbarAction extends CalcUIAction {

	/** the unique ID of this action */
	public static final String PIVOT_TABLE_HIDE_TOOLBAR_ID = "PivotTableHideToolbar";

	/** the one and only instance */
	public static final PivotTableHideToolbarAction INSTANCE = new PivotTableHideToolbarAction(
			new ActionCondition[] { BookViewCondition.INSTANCE, PivotTableCondition.INSTANCE });

	/**
	 * A constructor
	 */
	protected PivotTableHideToolbarAction(ActionCondition[] actions) {
		super(PIVOT_TABLE_HIDE_TOOLBAR_ID, actions);
	}

	/**
	 * Hides the pivot table toolbar and unchecks its menu item.
	 */
	public void actionPerformed(ActionEvent e) {
		// The cast assumes every registered window here is a CalcWindow; a null active window
		// makes the action a no-op.
		CalcWindow activeWindow = WindowRegistry.getActiveWindow();
		if (activeWindow == null)
			return;

		JMenuBar menubar = activeWindow.getJMenuBar();
		// The menu item is looked up by the toggle action so its check mark stays in step with the
		// toolbar state; the cast assumes that item is a checkbox.
		JCheckBoxMenuItem chkMenu = (JCheckBoxMenuItem) CalcViewUtils.findMenuItem(menubar,
				PivotToolbarAction.INSTANCE);
		chkMenu.setSelected(false);

		Kong kong = activeWindow.getRealWindow().getKong();
		kong.setFloatableComponentVisible("PivotToolbar", false);

		// The toolbar is fetched under the same key used to hide it, so both lines must keep the
		// same name.
		PivotToolBar pivotToolBar = (PivotToolBar) kong.getFloatableComponent("PivotToolbar");
		// Marking the toolbar as hidden by the user is kept separate from plain visibility.
		pivotToolBar.setUserHidden(true);
	}

	/**
	 * Returns the small icon location.
	 * 
	 * @return the small icon location.
	 */
	@Override
	protected String getSmallIcon() {
		return null;
	}

	/**
	 * Returns the description.
	 * 
	 * @return the description.
	 */
	@Override
	protected String getDescription() {
		return null;
	}

	/**
	 * Returns the tooltip text.
	 * 
	 * @return the tooltip text.
	 */
	@Override
	protected String getToolTipText() {
		return CalcStrings.getString("ID_POPUP_ITEM_PIVOT_HIDE_TOOLBAR");
	}

	/**
	 * Returns the mnemonic value.
	 * 
	 * @return the mnemonic value.
	 */
	@Override
	protected int getMnemonic() {
		// Only the first character of the mnemonic string is used, so an empty resource would
		// throw.
		return CalcMnemonics.getString("ID_MNEMONIC_PIVOT_TABLE_TOOLBAR").charAt(0);
	}

}
