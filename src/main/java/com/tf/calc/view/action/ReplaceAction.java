/*
 * Opens the book view's replace dialog for the active window. Before that it ends any in-progress
 * cell edit. If stopping that edit throws, the book view's handler receives the exception and no
 * dialog opens. isAlwaysEnabled returns true, even though a control list is still passed to
 * CalcAction.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;
import java.util.Locale;

import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcResources;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.DataController;
import com.tf.calc.view.ui.PivotRangeControl;
import com.tf.common.i18n.LocaleManager;
import com.tf.cvcalc.ctrl.ActionControl;
import com.tf.cvcalc.ctrl.CalculationModeControl;
import com.tf.cvcalc.ctrl.EditableDocumentControl;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.ActiveViewControl;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.CalculationStateControl;
import com.tf.cvcalc.view.ui.HeaderSelectionControl;
import com.tf.cvcalc.view.ui.RangeSelectionControl;
import com.tf.cvcalc.view.ui.RecalculationControl;
import com.tf.cvcalc.view.ui.SheetProtectionControl;

public class ReplaceAction extends CalcAction
{
	public static final String NAME = "edit/replace";
	
	/**
	 * Shared instance; the control list is handed to CalcAction together with NAME.
	 */
	public static final ReplaceAction INSTANCE = new ReplaceAction
	(
		new ActionControl[] 
		{
			EditableDocumentControl.INSTANCE,
			ActiveViewControl.INSTANCE,
			RangeSelectionControl.INSTANCE,
			HeaderSelectionControl.INSTANCE,
			PivotRangeControl.INSTANCE,
			SheetProtectionControl.INSTANCE,
			RecalculationControl.INSTANCE,
			CalculationStateControl.INSTANCE,
			CalculationModeControl.INSTANCE,
		}
	);
	
	public ReplaceAction(ActionControl[] controllers)
	{
		super(NAME, controllers);
	}
	
	public void actionPerformed(ActionEvent e)
	{
		CalcWindow win = WindowManager.getActiveWindow();
    	if (win != null)
    	{
        	BookView bookview = win.getBookView();
        	DataController doc = bookview.getDataController();
			
			// 셀 편집 중이면 편집을 먼저 끝낸다.
			if(bookview.isEditing())
			{
				// Failing to stop the editor goes to handleException, and the early return keeps
				// the dialog closed.
				try
				{
					doc.getCellEditor().stopEditing();
				}
				catch(Exception ex)
				{
					bookview.handleException(ex);
					return;
				}
			}
			
			// Repaints before the dialog so the view reflects any edit just ended; focus goes back
			// to the book view once showReplaceDialog returns.
			bookview.repaint();
			bookview.showReplaceDialog();
			bookview.requestFocus();
    	}
	}
	
    protected String getIconPath()
    {
    	// Only a locale exactly equal to Locale.KOREA (language and country) gets the Korean icon.
    	if(LocaleManager.getLocale().equals(Locale.KOREA))
    		return "com/tf/common/images/common_Replace_ko_18.png";
    	else
    		return "com/tf/common/images/common_Replace_18.png";
    }
    
	protected String getDescription()
	{
		return CalcResources.getString("ID_DESC_REPLACE");
	}
	
	protected String getTooltip()
	{
		return CalcResources.getString("ID_TOOLTIPS_REPLACE");
	}
	
	protected String getMenuText()
	{
		return CalcResources.getString("ID_MENU_ITEM_REPLACE");
	}
	
	protected int getMnemonic()
	{
		return CalcMnemonics.getString("ID_MNEMONIC_MENU_EDIT_REPLACE").charAt(0);
	}
	
	/**
	 * @return true always enabled.
	 */
	public boolean isAlwaysEnabled()
	{
		// Returns true unconditionally.
		return true;
	}
}
