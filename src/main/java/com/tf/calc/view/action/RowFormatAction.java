/*
 * Row submenu action that supplies menu text, a description and a mnemonic from the resource
 * bundles. Its actionPerformed is empty, so selecting it runs no code here.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import com.tf.calc.doc.CalcResources;
import com.tf.calc.doc.MnemonicResources;
import com.tf.cvcalc.ctrl.Controller;
import com.tf.cvcalc.ctrl.ReadOnlyController;
import com.tf.cvcalc.view.ui.BaseAction;
import com.tf.cvcalc.view.ui.CellEditingController;

/**
 * 행 메뉴 액션 <BR>
 * 
 */
public class RowFormatAction extends BaseAction {

    /** action name */
    public final static String ACTION_NAME = "format/row";

    /** instance */
    public final static RowFormatAction INSTANCE = new RowFormatAction(
	    new Controller[] { ReadOnlyController.INSTANCE, CellEditingController.INSTANCE });

    /**
     * 생성자
     * 
     * @param uiControls
     */
    public RowFormatAction(Controller[] uiControls) {
	super(ACTION_NAME, uiControls);
    }

    /** @see com.tf.cvcalc.view.ui.BaseAction */
    public void actionPerformed(ActionEvent evt) {
	// no process
    }

    protected String getIconPath() {
	return null;
    }

    protected String getMenuText() {
	String keyword = "ID_MENU_ITEM_ROW";

	return CalcResources.getString(keyword);
    }

    protected String getDescription() {
	String keyword = "ID_DESC_ROW_MENU";

	return CalcResources.getString(keyword);
    }

    protected String getTooltip() {
	return null;
    }

    protected int getMnemonic() {
	String shortcuts = MnemonicResources.getString("ID_MNEMONIC_MENU_FORMAT_ROW");
	// Takes the first character of the mnemonic string; an empty string would throw here.
	return shortcuts.charAt(0);
    }
}
