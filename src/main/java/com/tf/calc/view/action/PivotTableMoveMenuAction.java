/*
 * A popup-menu action with no behaviour of its own: actionPerformed does nothing. It only supplies
 * a tooltip and a mnemonic, and it is built with contexts requiring a popup menu and a selected,
 * editable pivot table.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import com.tf.calc.ctrl.PivotEditableContext;
import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.view.ui.PivotSelectedContext;
import com.tf.cvcalc.ctrl.ActionContext;
import com.tf.cvcalc.view.ui.ContextAction;
import com.tf.cvcalc.view.ui.PopupMenuContext;

public class PivotTableMoveMenuAction extends ContextAction {
	public static final String ACTION_NAME = "PivotTableMoveMenu";

	public static final PivotTableMoveMenuAction INSTANCE =
		new PivotTableMoveMenuAction(new ActionContext[] {
			PopupMenuContext.INSTANCE,
			PivotSelectedContext.INSTANCE,
			PivotEditableContext.INSTANCE
		});

	protected PivotTableMoveMenuAction(ActionContext[] ctxs) {
		super(ACTION_NAME, ctxs);
	}

	@Override
	public void actionPerformed(ActionEvent actionEvent) {
		// Intentionally empty.
	}

	protected String getIconPath() {
		return null;
	}

	protected String getDescription() {
		return null;
	}
	
	protected String getTooltip() {
		return CalcStrings.get("ID_POPUP_ITEM_PIVOT_MOVE_MENU");
	}

	protected int getMnemonic() {
		String mnemonic = CalcMnemonics.get("ID_MNEMONIC_PIVOT_MOVE");
		// The mnemonic is the first character of the looked-up string, so that string must not be
		// empty.
		return mnemonic.charAt(0);
	}
}
