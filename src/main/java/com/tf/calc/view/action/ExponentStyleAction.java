/*
 * Toggles the exponent number style on the active book view through its format controller, then
 * puts focus back on the view. It does nothing when no editor is active, and it supplies no icon,
 * description or tooltip.
 */
package com.tf.calc.view.action;

import com.tf.calc.ctrl.FormatStatePolicy;
import com.tf.calc.view.BookView;
import com.tf.calc.view.CalcWindow;
import com.tf.cvcalc.ctrl.ActionStatePolicy;
import com.tf.cvcalc.ctrl.DocumentStatePolicy;
import com.tf.cvcalc.view.EditorContext;
import com.tf.cvcalc.view.ui.AbstractCalcAction;
import com.tf.cvcalc.view.ui.EditorStatePolicy;

import java.awt.event.ActionEvent;

public class ExponentStyleAction extends AbstractCalcAction {
	public static final String ACTION_KEY = "ExponentStyleAction";

	/**
	 * Enabled per document, editor and format state policies only.
	 */
	public static final ExponentStyleAction INSTANCE = new ExponentStyleAction(
			new ActionStatePolicy[] { DocumentStatePolicy.INSTANCE, EditorStatePolicy.INSTANCE, FormatStatePolicy.INSTANCE });

	public ExponentStyleAction(final ActionStatePolicy[] actionStatePolicies) {
		super(ACTION_KEY, actionStatePolicies);
	}
	/**
	 * @inheritDoc
	 */
	public void actionPerformed(final ActionEvent ev) {
		final CalcWindow calcEditor = EditorContext.getActiveEditor();
		if (calcEditor != null) {
			final BookView bookView = calcEditor.getBookView();
			// The toggle itself is done by the format controller; this action only finds the view
			// and triggers it.
			bookView.getFormatController().toggleExponentStyle();
			// Focus is returned to the book view after the change.
			bookView.requestFocus();
		}
	}
	/**
	 * @inheritDoc
	 */
	protected String getIconPath() {
		return null;
	}
	/**
	 * @inheritDoc
	 */
	protected String getDescription() {
		return null;
	}
	/**
	 * @inheritDoc
	 */
	protected String getTooltip() {
		return null;
	}
}
