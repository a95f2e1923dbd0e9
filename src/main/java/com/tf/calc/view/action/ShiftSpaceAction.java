/*
 * Routes the Shift+Space key for the active window. While a cell is being edited the event goes to
 * KeyTypeAction as typed input; otherwise SelectionModeAction receives the same event. A null
 * active window makes it a no-op.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import com.tf.calc.view.BookView;
import com.tf.cvcalc.ctrl.ActionControl;
import com.tf.cvcalc.view.DocumentWindow;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.action.SelectionModeAction;
import com.tf.cvcalc.view.ui.ActiveViewControl;
import com.tf.cvcalc.view.ui.CalcAction;

/**
 * shift+space action
 */
public class ShiftSpaceAction extends CalcAction
{
	public static final String NAME = "ShiftSpaceAction";
	
	public static final ShiftSpaceAction INSTANCE = new ShiftSpaceAction
	(
		new ActionControl[] 
		{
			ActiveViewControl.INSTANCE
		}
	);
	
	/**
	 * Private, so INSTANCE is the only instance.
	 */
	private ShiftSpaceAction(ActionControl[] controllers)
	{
		super(NAME, controllers);
	}
	
	/**
	 * selection type 을 바꾼다.
	 */
	public void actionPerformed(ActionEvent e)
	{
		// The active window is used only through the DocumentWindow type, and only for its book
		// view.
		DocumentWindow window=WindowManager.getActiveWindow();
		if(window == null){
			return;
		}
		
		BookView bookview = window.getBookView();
		if(bookview.isEditing()){
			// edit action 과 같은 키 이므로...
			KeyTypeAction.INSTANCE.actionPerformed(e);
			
		}else{
			// 모드를 selection 으로 변경한다.
			SelectionModeAction.INSTANCE.actionPerformed(e);
		}
			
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
		return null;
	}
}
