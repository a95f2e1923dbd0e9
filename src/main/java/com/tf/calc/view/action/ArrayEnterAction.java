package com.tf.calc.view.action;

import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcViewEditor;
import com.tf.cvcalc.ctrl.ActionTarget;
import com.tf.cvcalc.doc.CellSelection;
import com.tf.cvcalc.view.DocumentWindow;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.BaseAction;

import java.awt.event.ActionEvent;

/**
 * This action class is for the Commit Array operand Editing.
 */
public class ArrayEnterAction extends BaseAction {

	// Action name
	final public static String ACTION_NAME = "ArrayEnterAction";
	/**
	 * Created with null targets, so this action is bound to no target and is invoked directly.
	 */
	final public static ArrayEnterAction INSTANCE = new ArrayEnterAction(null);

	/**
	 * Creates a new <code>ArrayEnterAction</code>.
	 * 
	 * @param targets
	 *            the targeting action
	 */
	public ArrayEnterAction(ActionTarget[] targets) {
		// Name, icon, etc.
		super(ACTION_NAME, targets);
	}

	/**
	 * Commit the current editing as an array input.
	 */
	public void actionPerformed(ActionEvent e) {

		DocumentWindow awindow = WindowManager.getActiveWindow();
		if (awindow == null) {
			return;
		}

		// nothing to commit in the normal input mode
		int mode = awindow.getInputMode();
		// Input mode 0 is normal mode with no active edit, so there is nothing to commit.
		if (mode == 0) {
			return;
		}

		// Enter mode 3 must be set before commitEditing, because the commit reads it to store the
		// input as an array.
		BookView bookView = awindow.getBookView();
		CalcViewEditor viewEditor = bookView.getViewEditor();
		// array enter mode
		viewEditor.getInputFacade().setEnterMode(3);

		// make the current editor view to be committed.
		bookView.commitEditing(null, (CellSelection) awindow.getSelection());

		// Returns keyboard focus to the grid after the editor closes.
		bookView.requestFocus();
	}

	// Icon path
	protected String getIconPath() {
		return null;
	}

	// The tip
	protected String getDescription() {
		return null;
	}

	// The tip
	protected String getTooltip() {
		return null;
	}
}
