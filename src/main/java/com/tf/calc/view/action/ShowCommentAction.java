/*
 * Makes the comment of the active cell visible on the current sheet of the active window. It stops
 * cell editing, then looks up the comment at the selection's active row and column. If that
 * comment is not yet shown, it is marked shown and its drawing shape is un-hidden; the book view
 * is then repainted. The disabling selectors cover read-only documents and cell editing, and only
 * a tooltip and mnemonic are provided.
 */
package com.tf.calc.view.action;

import com.tf.calc.doc.CalcMnemonics;
import com.tf.calc.doc.CalcStrings;
import com.tf.calc.doc.Sheet;
import com.tf.calc.view.CalcWindow;
import com.tf.cvcalc.ctrl.ActionSelector;
import com.tf.cvcalc.ctrl.ReadOnlySelector;
import com.tf.cvcalc.doc.CellComment;
import com.tf.cvcalc.doc.RangeSelection;
import com.tf.cvcalc.view.ViewManager;
import com.tf.cvcalc.view.ui.AbstractCalcAction;
import com.tf.cvcalc.view.ui.CellEditingSelector;
import com.tf.drawing.DrawingShape;

import java.awt.event.ActionEvent;

/**
 * The action for displaying the comment in current cell.
 */
public class ShowCommentAction extends AbstractCalcAction {
	public static final String ACTION_NAME = "ShowCommentAction";
	
	/**
	 * Shared instance, disabled by the read-only and cell editing selectors.
	 */
	public static final ShowCommentAction INSTANCE = new ShowCommentAction(
        new ActionSelector[] { ReadOnlySelector.INSTANCE, CellEditingSelector.INSTANCE });
	
	public ShowCommentAction(ActionSelector[] disableActionSelector) {
		super(ACTION_NAME, disableActionSelector);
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
		return null;
	}
	    
	/**
	 * {@inheritDoc}
	 */
	protected String getTooltip() {
	    return CalcStrings.getString("ID_POPUP_ITEM_VIEW_COMMENT");
	}
	
	/**
	 * {@inheritDoc}
	 */
	protected int getMnemonic() {
	    return CalcMnemonics.getString("ID_MNEMONIC_POPMENU_SHOWCOMMENT").charAt(0);
	}
	
	/**
	 * Shows comment.
	 * 
	 * {@inheritDoc}
	 */
	public void actionPerformed(ActionEvent event) {					
		CalcWindow window = ViewManager.getActiveWindow();
		
		// With no active window there is no sheet to act on.
		if (window == null)
		    return;
		
		Sheet sheet = window.getCurrentSheet();
		
		// stops editing.
		sheet.stopEditing();
		
		RangeSelection selectedRanges = sheet.getSelection();
        // The lookup uses only the active cell of the selection, not the whole selected range.
        CellComment cell = sheet.getComments().getComment(selectedRanges.getActiveRow(),
                selectedRanges.getActiveCol());

		DrawingShape bzObj = cell.getShape();
		
		// show comment.
		if (!cell.isShown()) {
		    cell.setShown(true);
		    bzObj.setHidden(false);
		}
		// The repaint runs whether or not anything changed.
		window.getBookView().repaint();
	}
}
