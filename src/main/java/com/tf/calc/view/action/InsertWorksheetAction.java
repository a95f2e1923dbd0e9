/*
 * Inserts a new worksheet into the workbook of the active calc window. INSTANCE is the shared
 * action, built with ACTION_NAME and a fixed array of conditions that is handed to the base class.
 * actionPerformed asks the book view to insert the sheet, redraw the sheet tabs and take focus, in
 * that order. The other methods give the base class the icon path, localized description, tooltip,
 * menu text and the two mnemonics, one for the menu and one for the popup menu.
 */
package com.tf.calc.view.action;

import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.ui.CalcViewCondition;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.ctrl.EditableCondition;
import com.tf.cvcalc.ctrl.WritableCondition;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.ActiveWindowCondition;
import com.tf.cvcalc.view.ui.BaseCalcAction;
import com.tf.cvcalc.view.ui.NormalViewCondition;
import com.tf.cvcalc.view.ui.SheetViewCondition;
import com.tf.cvcalc.view.ui.UnprotectedSheetCondition;
import com.tf.cvcalc.view.ui.WorkbookStructureCondition;

import java.awt.event.ActionEvent;

public class InsertWorksheetAction extends BaseCalcAction{

	public static final String ACTION_NAME = "insert/worksheet";
	/**
	 * The eight conditions are passed unchanged to BaseCalcAction along with ACTION_NAME, and this
	 * single instance is the one meant to be shared.
	 */
	public static final InsertWorksheetAction INSTANCE = new InsertWorksheetAction(
			new ActionCondition[] { EditableCondition.INSTANCE,
					ActiveWindowCondition.INSTANCE,
					SheetViewCondition.INSTANCE, 
					UnprotectedSheetCondition.INSTANCE,
					CalcViewCondition.INSTANCE,
					NormalViewCondition.INSTANCE,
					WorkbookStructureCondition.INSTANCE,
					WritableCondition.INSTANCE });

	/**
	 * Constructor.
	 * @param controllerClass  a class of the controller.
	 */
	public InsertWorksheetAction(ActionCondition[] controllerClass) {
		super(ACTION_NAME, controllerClass);
	}

    public void actionPerformed(ActionEvent event) {
    	CalcWindow calcWindow = WindowManager.getActiveWindow();
    	// When no calc window is active the event is ignored and nothing changes.
    	if (calcWindow != null) {
    		calcWindow.getBookView().insertWorksheet();
    		// The tabs are refreshed only after insertWorksheet has returned, so the tab strip
    		// includes the new sheet.
    		calcWindow.getBookView().updateSheetTabs();
    		
    		// Focus goes back to the book view last, so keyboard input returns to the sheet
    		// instead of staying with whatever triggered the action.
    		calcWindow.getBookView().requestFocus();
    	}
    }
	
    /**
     * Return the icon path.
     */
    protected String getIconPath() {  
        return "com/tf/calc/view/images/calc_InsertWorksheet_18.png"; //$NON-NLS-1$ 
    }
    
    /**
     * Return the description.
     */
    protected String getDescription() {       
        return CalcStrings.getString("ID_DESC_INSERT_SHEET"); //$NON-NLS-1$ 
    }
    
    /**
     * Return the tooltip.
     */
    protected String getTooltip() {
        return CalcStrings.getString("ID_POPUP_ITEM_INSERT_SHEET"); //$NON-NLS-1$ 
    }
    
    /**
     * Return the menu title
     */
    protected String getMenuText() {
   	    return CalcStrings.getString("ID_MENU_ITEM_INSERT_SHEET"); //$NON-NLS-1$ 
    }
    
    /**
     * Return the mnemonic.
     */
	protected int getMnemonic() {
        String str = CalcMnemonics.getString("ID_MNEMONIC_MENU_INSERT_SHEET"); //$NON-NLS-1$ 
		// Only the first character of the localized string is used, as its char code; an empty
		// string would throw StringIndexOutOfBoundsException.
		return str.charAt(0);
	}
	
	/**
	 * The popup menu has its own mnemonic key, read with the same first-character rule as
	 * getMnemonic.
	 */
	protected int getPopupMnemonic() {
		String str = CalcMnemonics.getString("ID_MNEMONIC_POPMENU_INSERTSHEET"); //$NON-NLS-1$ 
	    return str.charAt(0);
	}
}
