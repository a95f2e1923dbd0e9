/*
 * Selects the general style in the active book view's style box and then returns focus to the book
 * view. The description, long description and tooltip are left unset.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import com.tf.calc.ctrl.StyleController;
import com.tf.calc.view.CalcBookView;
import com.tf.calc.view.CalcViewWindow;
import com.tf.cvcalc.ctrl.ActionController;
import com.tf.cvcalc.ctrl.EditableController;
import com.tf.cvcalc.view.ViewManager;
import com.tf.cvcalc.view.ui.ViewAction;
import com.tf.cvcalc.view.ui.ViewWindowController;

public class GeneralStyleAction extends ViewAction {

	public static final String GENERAL_STYLE_KEY = "GeneralStyleAction";
	
	/**
	 * Shared instance, bound to the editable, view window and style controllers.
	 */
	public static final GeneralStyleAction INSTANCE =
		new GeneralStyleAction(new ActionController[]{	EditableController.INSTANCE,
											ViewWindowController.INSTANCE, 
											StyleController.INSTANCE
											} );
	public GeneralStyleAction(ActionController[] controllers) {
		super(GENERAL_STYLE_KEY, controllers);
	}
	
	/** {@inheritDoc} */
	public void actionPerformed(ActionEvent e) {
		CalcViewWindow calcViewWindow = (CalcViewWindow)ViewManager.getActiveWindow();
		// Without an active window the action does nothing.
		if (calcViewWindow != null) {
			CalcBookView bv = (CalcBookView)calcViewWindow.getBookView();
			bv.getStyleBox().selectGeneralStyle();
			// Focus goes back to the book view so that keyboard input reaches the sheet again
			// after the style box change.
			bv.requestFocus();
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
	
		return null;
	}
	/**
	 * {@inheritDoc}
	 */
	protected String getTooltip() {
	
		return null;
	}
}
