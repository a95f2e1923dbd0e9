/*
 * Declares the pivot-table select-label action with an empty control array and an empty
 * actionPerformed, so invoking it changes nothing. Only its name, a localized tooltip, and null
 * icon and description are supplied.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import com.tf.calc.doc.CalcResources;
import com.tf.cvcalc.ctrl.ActionControl;
import com.tf.cvcalc.view.ui.CalcAction;

/**
 * "피벗 테이블>레이블 선택" action
 */
public class PivotTableSelectLabelAction extends CalcAction
{
	public static final String NAME = "PivotTableSelectLabel";
	
	/**
	 * Built with no controls, unlike the other actions here.
	 */
	public static final PivotTableSelectLabelAction INSTANCE = new PivotTableSelectLabelAction
	(
		new ActionControl[] 
		{
		}
	);
	
	protected PivotTableSelectLabelAction(ActionControl[] controllers)
	{
		super(NAME, controllers);
	}
	
	/**
	 * execute this action.
	 */
	public void actionPerformed(ActionEvent e)
	{
		
		
	}

	protected String getIconPath()
	{
	    return null;
	}
	
	protected String getDescription()
	{
	    return null;
	}
	
	protected String getTooltip()
	{
		return CalcResources.getString("ID_POPUP_ITEM_PIVOT_SELECT_LABEL");
	}
}
