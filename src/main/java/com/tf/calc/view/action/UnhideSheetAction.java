/*
 * Opens the unhide-sheet dialog over the active calculation window, handing the dialog that window
 * and its book. The rest of the class supplies the menu text, mnemonic and long description from
 * the message bundles and reports the action as enabled by default.
 */
package com.tf.calc.view.action;

import java.awt.Component;
import java.awt.event.ActionEvent;

import com.tf.calc.doc.Messages;
import com.tf.calc.doc.Mnemonics;
import com.tf.calc.view.CalcViewWindow;
import com.tf.calc.view.dlg.UnhideSheetDialog;
import com.tf.calc.view.ui.CalcViewController;
import com.tf.calc.view.ui.HiddenSheetController;
import com.tf.cvcalc.ctrl.ActionController;
import com.tf.cvcalc.ctrl.DocumentController;
import com.tf.cvcalc.ctrl.EditableController;
import com.tf.cvcalc.view.ViewManager;
import com.tf.cvcalc.view.ui.CellEditController;
import com.tf.cvcalc.view.ui.ProtectionController;
import com.tf.cvcalc.view.ui.SelectionController;
import com.tf.cvcalc.view.ui.SheetController;
import com.tf.cvcalc.view.ui.SheetGroupController;
import com.tf.cvcalc.view.ui.ViewAction;
import com.tf.cvcalc.view.ui.ViewWindowController;

/** 
 * The action to unhide a sheet.
 * 
 */
public class UnhideSheetAction extends ViewAction {

	/** key for "Format sheet unhide". */
	public static final String UNHIDE_SHEET_KEY = "format/sheet/unhide"; //$NON-NLS-1$
	
	/**
	 * Shared instance registered with ten controllers, among them the hidden-sheet, protection and
	 * sheet group controllers.
	 */
	public static final UnhideSheetAction INSTANCE =
		new UnhideSheetAction(new ActionController[]{	EditableController.INSTANCE,
											ViewWindowController.INSTANCE, 
											SelectionController.INSTANCE, 
											CellEditController.INSTANCE, 
											SheetController.INSTANCE,
											CalcViewController.INSTANCE,
											HiddenSheetController.INSTANCE, 
											ProtectionController.INSTANCE,
											SheetGroupController.INSTANCE,
											DocumentController.INSTANCE} );
	public UnhideSheetAction(ActionController[] controllers) {
		super(UNHIDE_SHEET_KEY, controllers);
	}
	
	/** {@inheritDoc} */
	public void actionPerformed(ActionEvent e) {
		CalcViewWindow calcViewWindow = (CalcViewWindow)ViewManager.getActiveWindow();
		// With no active window no dialog is opened.
		if (calcViewWindow != null) {
			UnhideSheetDialog dlg = new UnhideSheetDialog(calcViewWindow, calcViewWindow.getBook(), true);
			// Packing first gives the dialog its final size, so positioning it relative to the
			// window centres it correctly.
			dlg.pack();
			dlg.setLocationRelativeTo((Component) calcViewWindow);
			// The dialog is shown only after sizing and placement are done, so it appears already
			// in position.
			dlg.setVisible(true);
		}
	}
	/**
	 * {@inheritDoc}
	 */
	protected String getDescription() {
	
		return null;
	}
	/**
	 * {@inheritDoc}
	 */
	protected String getLongDescription() {
	
		return Messages.getString("ID_DESC_UNHIDE_SHEET");
	}
	/**
	 * {@inheritDoc}
	 */
	protected String getTooltip() {
	
		return null;
	}
	/**
	 * {@inheritDoc}
	 */
	protected String getMenuText() {
	
		return Messages.getString("ID_MENU_ITEM_SHEET_UNHIDE");
	}
	/**
	 * {@inheritDoc}
	 */
	protected int getMnemonic() {
	
		// Only the first character of the mnemonic string is used.
		return Mnemonics.getString("ID_MNEMONIC_MENU_FORMAT_SHEET_UNHIDE").charAt(0);
	}
	/**
	 * {@inheritDoc}
	 */
	public boolean isEnabledByDefault() {
		
		return true;
	}
}
