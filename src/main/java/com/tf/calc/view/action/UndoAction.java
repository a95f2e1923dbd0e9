/*
 * Undoes the last edit of the active window through that window's active undo manager, then
 * repaints the book view. The constructor disables the action right after CalcAction's setup, so
 * it starts out disabled. With no active window it does nothing.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcResources;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.ui.UndoAvailableControl;
import com.tf.common.manager.PlatformManager;
import com.tf.cvcalc.ctrl.ActionControl;
import com.tf.cvcalc.ctrl.CalculationModeControl;
import com.tf.cvcalc.ctrl.EditableDocumentControl;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.ActiveViewControl;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.CalculationStateControl;
import com.tf.cvcalc.view.ui.RecalculationControl;

public class UndoAction extends CalcAction
{
	public static final String NAME = "edit/undo";
	
	public static final UndoAction INSTANCE = new UndoAction
	(
		new ActionControl[] 
		{
			EditableDocumentControl.INSTANCE,
			UndoAvailableControl.INSTANCE,
			ActiveViewControl.INSTANCE,
			RecalculationControl.INSTANCE,
			CalculationStateControl.INSTANCE,
			CalculationModeControl.INSTANCE,
		}
	);
	
	public UndoAction(ActionControl[] controllers)
	{
		super(NAME, controllers);
		// Runs after super, so the action starts disabled whatever state the superclass
		// constructor left.
		this.setEnabled(false);
	}

	/**
	 * 마지막 편집을 취소한다.
	 */
	public void actionPerformed(ActionEvent e)
	{
		CalcWindow win = WindowManager.getActiveWindow();
		if(win != null){
			// Undo goes through the window's active undo manager, and the repaint shows the
			// restored state.
			win.getActiveUndoManager().undo();
			win.getBookView().repaint();
		}
	}
	
    protected String getIconPath()
    {
    	// Mobile platforms get their own larger icon; all others share the desktop image.
    	if(PlatformManager.isMobile()){
    		return "com/tf/common/images/mobile/undo_42.png";
    	
    	}else{
    		return "com/tf/common/images/common_Undo_18.png";
    	}
    }
    
	protected String getDescription()
	{
		return CalcResources.getString("ID_DESC_UNDO");
	}
	
	protected String getTooltip()
	{
		return CalcResources.getString("ID_TOOLTIPS_UNDO");
	}
	
	protected String getMenuText()
	{
		return CalcResources.getString("ID_MENU_ITEM_UNDO");
	}
	
	protected int getMnemonic()
	{
		return CalcMnemonics.getString("ID_MNEMONIC_MENU_EDIT_UNDO").charAt(0);
	}
}
