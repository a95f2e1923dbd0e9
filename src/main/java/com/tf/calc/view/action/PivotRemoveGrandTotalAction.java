/*
 * Declares the pivot-table remove-grand-total action as a PivotAction subclass. It adds only its
 * name, controller list, icon, tooltip and mnemonic. What it does when performed comes from
 * PivotAction.
 */
package com.tf.calc.view.action;

import com.tf.calc.ctrl.ObjectController;
import com.tf.calc.doc.Messages;
import com.tf.calc.doc.MnemonicMessages;
import com.tf.calc.view.ui.PivotGrandTotalController;
import com.tf.calc.view.ui.PivotLayoutController;
import com.tf.cvcalc.ctrl.ActionController;
import com.tf.cvcalc.view.ui.SelectionController;

public class PivotRemoveGrandTotalAction extends PivotAction
{
	/**
	 * INSTANCE is created before ACTION_NAME in textual order. ACTION_NAME is a compile-time
	 * constant string, though, so the constructor still receives PivotTableRemoveGrand rather than
	 * null.
	 */
	public static final PivotRemoveGrandTotalAction INSTANCE = 
        new PivotRemoveGrandTotalAction(
            new ActionController[] {
                    PivotGrandTotalController.INSTANCE, ObjectController.INSTANCE, 
                    SelectionController.INSTANCE, PivotLayoutController.INSTANCE});
	
	public static final String ACTION_NAME = "PivotTableRemoveGrand";
	
	
	protected PivotRemoveGrandTotalAction(ActionController[] classes)
    {
        super(ACTION_NAME, classes);
    }
	
	@Override
	protected String getIconPath()
	{
		return "com/tf/calc/view/images/pivot/remove.png";
	}
	
	@Override
	protected String getDescription() 
	{
		return null;
	}
		
	@Override
	protected String getTooltip()
	{
		return Messages.getString("ID_POPUP_ITEM_PIVOT_REMOVE_GRAND_TOTAL");
	}
	
	@Override
	protected int getMnemonic()
	{
		return MnemonicMessages.getString("ID_MNEMONIC_PIVOT_REMOVE").charAt(0);
	}
}
