/*
 * Runs the sheet view's auto-sum on the active window's book view and then puts keyboard focus
 * back on that view. The shared instance carries the conditions the action is built with. The
 * other methods supply its platform-dependent icon and its localized description and tooltip.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import com.tf.calc.doc.CalcStrings;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.SheetView;
import com.tf.common.manager.PlatformManager;
import com.tf.cvcalc.ctrl.Condition;
import com.tf.cvcalc.view.ExcelView;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.ConditionalAction;

public class AutoSumAction extends ConditionalAction {
	
	public static final String NAME = "AutoSumAction";
	/**
	 * These seven conditions go to the superclass constructor together with NAME.
	 */
	public static final AutoSumAction INSTANCE = new AutoSumAction(new Condition[]{
			com.tf.cvcalc.ctrl.DocumentEditableCondition.INSTANCE,
			com.tf.cvcalc.view.ui.ActiveViewCondition.INSTANCE,
			com.tf.calc.ctrl.CalcDocumentCondition.INSTANCE,
			com.tf.cvcalc.view.ui.EditModeCondition.INSTANCE,
			com.tf.cvcalc.view.ui.ObjectSelectionCondition.INSTANCE,
			com.tf.calc.view.ui.FormulaEditCondition.INSTANCE,
			com.tf.calc.view.ui.ChartSelectionCondition.INSTANCE,
	});
	
	public AutoSumAction(Condition[] conditions) {
		super(NAME, conditions);
	}
	
	public void actionPerformed(ActionEvent e) {
		CalcWindow win = WindowManager.getActiveWindow();
		if(win != null) {
			ExcelView view = win.getBookView();
	        // The cast assumes that the active window's view is a BookView; any other ExcelView
	        // type would throw ClassCastException here.
	        SheetView calcView = ((BookView) view).getSheetView();
	        calcView.autoSum();
	        // Focus is requested only after autoSum returns, so it lands on the book view rather
	        // than on the component that triggered the action.
	        view.requestFocus();
		}
	}

	protected String getIconPath() {
		// Mobile platforms get an image from the shared mobile image folder, and all others get
		// the calc view image.
		if (PlatformManager.isMobile()) {
			return "com/tf/common/images/mobile/auto_sum_42.png";
		} else {
			return "com/tf/calc/view/images/calc_AutoSum_18.png";
		}
	}
	
	protected String getDescription() {
		return CalcStrings.get("ID_DESC_AUTOSUM");
	}

	protected String getTooltip() {
		return CalcStrings.get("ID_TOOLTIPS_AUTOSUM");
	}
}
