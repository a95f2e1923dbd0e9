/*
 * Hides the pivot table field list of the active window's book. It sets the book-level flag and
 * repaints the view. When the panel is placed in a container, it also hides the floatable
 * component and tells listeners that the list is no longer shown.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import com.tf.calc.ctrl.PivotSelectionController;
import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcWindow;
import com.tf.cvcalc.base.CalcPropertyChangeEvent;
import com.tf.cvcalc.ctrl.ActionController;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.EditingController;

public class PivotTableHideFieldListAction extends CalcAction {

	public static final PivotTableHideFieldListAction INSTANCE = new PivotTableHideFieldListAction(
			new ActionController[] { 
					EditingController.INSTANCE, PivotSelectionController.INSTANCE});
	
	public static final String PIVOT_HIDE_FIELD_LIST_KEY = "PivotTableHideFieldList";

	/**
	 * Constructor
	 * @param controllers controllers for the action
	 */
	protected PivotTableHideFieldListAction(ActionController[] controllers) {
		super(PIVOT_HIDE_FIELD_LIST_KEY, controllers);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void actionPerformed(ActionEvent e) {
		CalcWindow calcWindow = WindowManager.getActiveWindow();
		
		if (calcWindow == null) {
			return;
		}
		
		BookView bookView = calcWindow.getBookView();
		// The hidden flag lives on the book's pivot field list, so it is set even when no panel is
		// on screen.
		bookView.getBook().getPivotFieldList().setHidden(true);
		
		bookView.repaint();
		
		// A panel without a parent is not placed in the window, so there is no floatable component
		// to hide and no show-state event is sent.
		if (bookView.getPivotFieldListPanel().getParent() != null) {
			calcWindow.getRealWindow().getKong().setFloatableComponentVisible("PivotFieldListContent", false);
			
			calcWindow.propertyChange(new CalcPropertyChangeEvent(this, "pivotTableFieldListShow", null, new Boolean(false)));
		}
	}
	
	protected String getIconPath() {
		return "com/tf/calc/view/images/pivot/fieldList.png";
	}

	@Override
	protected String getDescription() {
		return null;
	}

	@Override
	protected String getTooltip() {		
		return CalcStrings.getString("ID_POPUP_ITEM_PIVOT_HIDE_FIELD_LIST");
	}

	@Override
	protected int getMnemonic() {
		return CalcMnemonics.getString("ID_MNEMONIC_PIVOT_FIELD_LIST").charAt(0);
	}

}
