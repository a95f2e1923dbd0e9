/*
 * Opens the function arguments dialog for the function named at the start of a formula being
 * edited. actionPerformed and insertFromText both take the text after the leading character, up to
 * the first '(' or to the end, and upper-case it. They pass that name to insertFunction, which
 * looks it up in the book's function table and opens the dialog only for functions that take
 * parameters.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import javax.swing.text.JTextComponent;

import com.tf.calc.view.CalcBookView;
import com.tf.calc.view.CalcViewWindow;
import com.tf.cvcalc.ctrl.ActionController;
import com.tf.cvcalc.doc.func.FunctionInfo;
import com.tf.cvcalc.view.ViewManager;
import com.tf.cvcalc.view.ViewWindow;
import com.tf.cvcalc.view.ui.ViewAction;
import com.tf.cvcalc.view.ui.ViewWindowController;

public class InsertFormulaArgsAction extends ViewAction {

	public static final String INSERT_FORMULA_ARGS_KEY = "InsertFormulaArgsAction"; 
	
	public static InsertFormulaArgsAction INSTANCE = new InsertFormulaArgsAction(new ActionController[]{ViewWindowController.INSTANCE});
	
	public InsertFormulaArgsAction(ActionController[] controllers) {
		super(INSERT_FORMULA_ARGS_KEY, controllers);
	}

	@Override
	protected String getDescription() {
		return null;
	}

	@Override
	protected String getLongDescription() {
		return null;
	}

	@Override
	protected String getTooltip() {
		return null;
	}

	public void actionPerformed(ActionEvent e) {
		final CalcViewWindow calcViewWindow = (CalcViewWindow)ViewManager.getActiveWindow();
		if(calcViewWindow != null) {
			CalcBookView bookView = (CalcBookView)calcViewWindow.getBookView();
			// The event source must be a text component holding the formula; any other source
			// fails this cast.
			final JTextComponent fb = (JTextComponent)e.getSource();
			String formula = fb.getText();
			
			if (!bookView.isCellEditing()) {
				return;
			}

			if (formula.length() > 0) {
				// Searching from index 1 skips the leading '='; for "=sum(a1" idx is 4 and the
				// name passed on is "SUM".
				int idx = formula.indexOf('(', 1);
				if (idx == -1) {
					insertFunction(calcViewWindow, formula.substring(1).toUpperCase());
				} else {
					insertFunction(calcViewWindow, formula.substring(1, idx).toUpperCase());
				}
			} else {
				// Add '=' if the formula is empty.
				fb.setText("="); //$NON-NLS-1$
			}
		}
	}
	
	public boolean insertFromText(ViewWindow viewWindow, String text) {
		if (text.length() > 0) {
			int idx = text.indexOf('(');
			if (idx == -1) {
				return insertFunction(viewWindow, text.substring(1).toUpperCase());
			} else if(text.length() > idx + 1){
				return false;
			} else {
				return insertFunction(viewWindow, text.substring(1, idx).toUpperCase());
			}
		}
		return false;
	}
	
	private boolean insertFunction(ViewWindow viewWindow, String funcName) {
		FunctionInfo func = viewWindow.getBook().getFunctionTable().find(
				-1, funcName);
		if ((func != null) && (func.hasParameters())) {
			InsertFunctionAction.showFunctionDialog(func, 1, 
					null, false);
			
			CalcBookView bookView = (CalcBookView)viewWindow.getBookView();
			// Marks the function wizard as active on the book view once the dialog has been
			// requested.
			bookView.setFunctionWizardActive(true);
			return true;
		}
		return false;
	}
}
