/*
 * Command whose execute sets the pivot options' display-all-items flag to the opposite of the
 * visible value given at construction; visible true turns it off.
 */
package com.tf.calc.view.action;

import com.tf.calc.ctrl.Command;
import com.tf.calc.doc.pivot.PivotTableOptions;

/**
 * Pivot Table Toggle Command
 */
class PivotToggleCommand implements Command {
	final PivotTableOptions table;
	final boolean visible;

	final PivotTableAlwaysDisplayItemsAction owner;
	
	PivotToggleCommand(PivotTableAlwaysDisplayItemsAction owner, PivotTableOptions table, boolean b) {
		this.owner = owner;
		
		this.table = table;
		visible = b;
	}

	public void execute() {
		table.setDisplayAllItems(!visible);
	}
}
