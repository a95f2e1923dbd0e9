/*
 * Provides the auto filter command as one shared action. The filtering work itself is inherited
 * from BaseAutoFilterAction. This class plugs in the concrete filter type and supplies the menu
 * text, the description and the mnemonic. The controller list it passes to the base constructor
 * ties UI states such as read-only mode, cell editing and protected sheets to this action.
 */
package com.tf.calc.view.action;

import com.tf.calc.doc.CalcAutoFilter;
import com.tf.calc.doc.CalcResources;
import com.tf.calc.doc.MnemonicResources;
import com.tf.calc.view.ui.AutoFilterRestrictionController;
import com.tf.cvcalc.ctrl.Controller;
import com.tf.cvcalc.ctrl.ReadOnlyController;
import com.tf.cvcalc.doc.AutoFilter;
import com.tf.cvcalc.doc.BaseSheet;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.view.action.BaseAutoFilterAction;
import com.tf.cvcalc.view.ui.CellEditingController;
import com.tf.cvcalc.view.ui.DrawingSelectedController;
import com.tf.cvcalc.view.ui.GroupEditingController;
import com.tf.cvcalc.view.ui.MultiSelectionController;
import com.tf.cvcalc.view.ui.PreviewModeController;
import com.tf.cvcalc.view.ui.ProtectedSheetController;

/**
 * 자동 필터에 대한 액션 클래스 <BR>
 * ID_MENU_ITEM_AUTOFILTER 라는 메뉴 아이템을 클릭시 이 액션이 호출된다
 * 
 */
public class AutoFilterAction extends BaseAutoFilterAction {

    /**
     * The constructor is private, so this is the only instance, and its controller list is fixed
     * when the class loads.
     */
    public final static AutoFilterAction INSTANCE = new AutoFilterAction(new Controller[] {
	    ReadOnlyController.INSTANCE, CellEditingController.INSTANCE,  
	    DrawingSelectedController.INSTANCE, ProtectedSheetController.INSTANCE, PreviewModeController.INSTANCE, GroupEditingController.INSTANCE,
	    MultiSelectionController.INSTANCE, AutoFilterRestrictionController.INSTANCE});

    private AutoFilterAction(Controller[] uiControls) {
	super(uiControls);
    }
    
    @Override
    protected AutoFilter createAutoFilter(BaseSheet book, CellRange range) {
	// Overrides the base hook that builds the concrete filter for a sheet and range. The parameter
	// is named book but holds a BaseSheet.
	return new CalcAutoFilter(book, range);
    }	
    
    
    protected String getIconPath() {
	return null;
    }

    protected String getMenuText() {
    	String keyword = "ID_MENU_ITEM_AUTOFILTER";
    	
    	return CalcResources.getString(keyword);
    }

    protected String getTooltip() {
	return null;
    }

    protected String getDescription() {
	String keyword = "ID_DESC_AUTO_FILTER";

	return CalcResources.getString(keyword);
    }
    
    public boolean isMovable() {
    	return false;
    }
    
    protected int getMnemonic() {
	String shortcuts = MnemonicResources.getString("ID_MNEMONIC_MENU_DATA_FILTER");
	// Uses the first character of the resource string as the mnemonic key code. An empty string
	// would throw StringIndexOutOfBoundsException here.
	return shortcuts.charAt(0);
    }
}
