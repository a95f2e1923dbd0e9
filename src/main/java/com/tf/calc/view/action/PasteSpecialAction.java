package com.tf.calc.view.action;

import com.tf.calc.doc.MnemonicResources;
import com.tf.calc.doc.StringResources;
import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.dlg.PasteSpecialDialog;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.ctrl.DocumentCondition;
import com.tf.cvcalc.ctrl.ProtectionCondition;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.ChartSheetCondition;
import com.tf.cvcalc.view.ui.ClipboardCondition;
import com.tf.cvcalc.view.ui.ShapeCondition;
import com.tf.cvcalc.view.ui.ViewerCondition;
import com.tf.drawing.IShapeList;
import com.tf.drawing.ShapeObject;

import java.awt.Component;
import java.awt.event.ActionEvent;

public class PasteSpecialAction extends CalcAction {

    /**
     * The action ID
     */
    public static final String ACTION_ID = "edit/paste special";

    /**
     * Create an PasteSpecialAction
     * 
     */
    public PasteSpecialAction(ActionCondition[] reservedApps) {
        super(ACTION_ID, reservedApps);
    }

    /**
     * This method is invoked when this action is performed. It is invoked when
     * the user has chosen the paste special menuitem or the paste special
     * toolbar button.
     * 
     * @param event Contains information of which the action is performed.
     */
    public void actionPerformed(ActionEvent event) {
        
        CalcWindow window = WindowManager.getActiveWindow();
        
        if (window == null) { 
            return; 
        }
        
        // Only a cell range on the clipboard opens the dialog; drawing objects and any other
        // content do nothing.
        Object clipboard = ClipboardHelper.INSTANCE.getCells() == null ? null : ClipboardHelper.INSTANCE.getCells().getRange();

        if (clipboard instanceof CellRange) {

            PasteSpecialDialog dialog = new PasteSpecialDialog(window, true);
            dialog.pack();
            dialog.setLocationRelativeTo((Component) window);
            dialog.setVisible(true);
        } else if (clipboard instanceof ShapeObject || clipboard instanceof IShapeList) {
        	// no paste special for drawing objects
        }
    }


    /**
     * @see com.tf.cvcalc.view.ui.CalcAction#getDescription()
     */
    protected String getDescription() {
        return StringResources.get("ID_DESC_PASTE_SPECIAL");
    }

    /**
     * @see com.tf.cvcalc.view.ui.CalcAction#getMnemonic()
     */
    protected int getMnemonic() {
        return MnemonicResources.get("ID_MNEMONIC_MENU_EDIT_PASTESPECIAL").charAt(0);
    }

    /**
     * @see com.tf.cvcalc.view.ui.CalcAction#getMenuText()
     */
    protected String getMenuText() {
        return StringResources.get("ID_MENU_ITEM_PASTE_SPECIAL");
    }
    
    /**
     * @see com.tf.cvcalc.view.ui.CalcAction#getIconPath()
     */
    protected String getIconPath() {
        return null;
    }

    /**
     * @see com.tf.cvcalc.view.ui.CalcAction#getTooltip()
     */
    protected String getTooltip() {
        // The tooltip reuses the menu item text.
        return StringResources.get("ID_MENU_ITEM_PASTE_SPECIAL");
    }

    /**
     * The singleton instance of this action.
     */
    public static final PasteSpecialAction INSTANCE = new PasteSpecialAction(new ActionCondition[] {DocumentCondition.INSTANCE, ViewerCondition.INSTANCE, 
    	ClipboardCondition.CELL_DATA, ShapeCondition.INSTANCE, ChartSheetCondition.INSTANCE, ProtectionCondition.INSTANCE
    });

	/**
	 * Always enabled, so the action can be chosen even when the clipboard holds non-cell content;
	 * actionPerformed then does nothing.
	 */
	public boolean isAlwaysEnabled() {
		return true;
	}

}
