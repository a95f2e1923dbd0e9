/*
 * While a cell is being edited, inserts a line break into the cell editor's text by running the
 * text component's insert-break action; when no editing is in progress it does nothing.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.text.DefaultEditorKit;
import javax.swing.text.JTextComponent;

import com.tf.calc.view.SheetView;
import com.tf.cvcalc.ctrl.ActionController;
import com.tf.cvcalc.view.AbstractBookView;
import com.tf.cvcalc.view.BookWindow;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.ActiveWindowController;
import com.tf.cvcalc.view.ui.CalcAction;

public class SoftEnterAction extends CalcAction {
	
	/**
	 * Only this one instance exists, since the constructor is private.
	 */
	public static final SoftEnterAction INSTANCE = new SoftEnterAction(
			new ActionController[] {ActiveWindowController.INSTANCE});
	
	public static final String SOFT_ENTER_KEY = "softEnterAction";

	/**
	 * Constructor
	 * @param controllers controllers for the action
	 */
	private SoftEnterAction(ActionController[] controllers) {
		super(SOFT_ENTER_KEY, controllers);
	}

	@Override
	protected String getIconPath() {
		return null;
	}

	@Override
	protected String getDescription() {
		return null;
	}

	@Override
	protected String getTooltip() {
		return null;
	}

	public void actionPerformed(ActionEvent e) {		
		BookWindow ae = WindowManager.getActiveWindow();
		
		if (ae == null) {
			return;
		}

		AbstractBookView view = ae.getBookView();
		
		if (view.isEditing()) {
			JTextComponent editTextComponent = ((SheetView) (Object) view.getEditorView()).getCellEditor().getTextComponent();
			Action softEnter = editTextComponent.getActionMap().get(DefaultEditorKit.insertBreakAction);
			// The event source is set to the editor's text component because Swing text actions
			// find their target from the event source; without this the break could go to another
			// component.
			e.setSource(editTextComponent);
			softEnter.actionPerformed(e);
		}
	}
}
