/*
 * Action named "EvaluateFormula" that opens the Evaluate Formula dialog centred over the active
 * frame. Its singleton carries seven controllers covering document, view mode, formula, auditing,
 * selection and popup-menu state. Menu and popup use the same text resource, and the description
 * is an empty string rather than null.
 */
package com.tf.calc.view.action;

import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.view.dlg.EvaluateFormulaDialog;
import com.tf.calc.view.ui.FormulaAuditingController;
import com.tf.cvcalc.ctrl.ActionController;
import com.tf.cvcalc.ctrl.SelectionController;
import com.tf.cvcalc.view.FrameManager;
import com.tf.cvcalc.view.ui.AuditingController;
import com.tf.cvcalc.view.ui.DocumentController;
import com.tf.cvcalc.view.ui.FormulaController;
import com.tf.cvcalc.view.ui.PopupMenuController;
import com.tf.cvcalc.view.ui.ViewModeController;

import java.awt.Component;
import java.awt.event.ActionEvent;

/**
 * Evaluate Formula dialog.
 */
public class EvaluateFormulaAction extends com.tf.cvcalc.view.ui.CalcAction {
	
	public static final String actionName = "EvaluateFormula";
	public static final EvaluateFormulaAction INSTANCE = new EvaluateFormulaAction(new ActionController[] {DocumentController.INSTANCE, ViewModeController.INSTANCE, FormulaController.INSTANCE, AuditingController.INSTANCE, FormulaAuditingController.INSTANCE, SelectionController.INSTANCE, PopupMenuController.INSTANCE});
	
	/**
	 * @param c 		the action controllers
	 */
	public EvaluateFormulaAction(ActionController[] c) {
		super(actionName, c);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void actionPerformed(ActionEvent e) {
		com.tf.cvcalc.view.CalcFrame frame = FrameManager.getActiveFrame();
		// Without an active frame there is nothing to own or centre the dialog, so the action ends
		// early.
		if (frame == null)
		    return;
		
        // A fresh dialog is created on every invocation, owned by the active frame and given true
        // as its second argument.
        EvaluateFormulaDialog dlg = new EvaluateFormulaDialog(frame, true); 
        // pack must run before setLocationRelativeTo so the dialog's final size is known when it
        // is centred; in the other order it would be centred at its unpacked size.
        dlg.pack();
        dlg.setLocationRelativeTo((Component) frame);
        dlg.setVisible(true);
	}
	
	/**
	 * {@inheritDoc}
	 */
	protected String getIconPath() {
		return null;
	}
	
	/**
	 * {@inheritDoc}
	 */
	protected String getDescription() {
		return "";
	}
	
	/**
	 * {@inheritDoc}
	 */
	protected String getPopupText() {
		return CalcStrings.get("ID_MENU_ITEM_FORMULA_AUDITING_EVALUATE_FORMULA");
	}
	
	/**
	 * {@inheritDoc}
	 */
	protected String getMenuText() {
		return CalcStrings.get("ID_MENU_ITEM_FORMULA_AUDITING_EVALUATE_FORMULA");
	}
	
	/**
	 * {@inheritDoc}
	 */
	protected int getMnemonic() {
		return CalcMnemonics.get("ID_MNEMONIC_MENU_TOOL_FORMULA_AUDITING_EVALUATE_FORMULA").charAt(0);
	}
}
