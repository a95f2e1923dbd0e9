/*
 * Confirms the current cell edit and then advances within the sheet. The SelectionManipulation
 * used for the move is stored as a client property on the event's source component. A single-cell
 * selection moves the active cell, and a larger selection moves inside the selection. If
 * confirming the edit throws a RuntimeException, the error is logged and no move happens.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import javax.swing.JComponent;

import com.tf.common.debug.DebugLog;
import com.tf.common.debug.LogCategory;
import com.tf.cvcalc.ctrl.Condition;
import com.tf.cvcalc.doc.Worksheet;
import com.tf.cvcalc.view.DocumentWindow;
import com.tf.cvcalc.view.ExcelView;
import com.tf.cvcalc.view.SelectionManipulation;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.ConditionalAction;

public class TabAction extends ConditionalAction {
    
	public static final String NAME = "TabAction";
    public static final TabAction INSTANCE = new TabAction(new Condition[]{
            com.tf.cvcalc.view.ui.ActiveViewCondition.INSTANCE});
    
    protected TabAction(Condition[] conditions) {
        super(NAME, conditions);
    }
    
    public void actionPerformed(ActionEvent e) {
    	
    	DocumentWindow win = WindowManager.getActiveWindow();
		
		if (win == null) {
			return;
		}
		
        ExcelView viewController = win.getBookView();
        // The event source must be a JComponent. A component without a SelectionManipulation
        // client property gets neither the edit confirmation nor a move.
        JComponent source = (JComponent)e.getSource();
        Object impl = source.getClientProperty("SelectionManipulationImpl"); 
        if (impl != null && impl instanceof SelectionManipulation) {
            SelectionManipulation manipulation = (SelectionManipulation)impl;
            try{
	            // The edit is confirmed before any move, so it applies to the cell being left.
	            EditConfirmAction.INSTANCE.actionPerformed(e);
            }catch(RuntimeException re){
            	DebugLog.error(LogCategory.CALC, re.getMessage(), re);
            	return;
            }
            
            Worksheet worksheet = viewController.getCurrentSheet();
            
            // if it is a single selection, move the active cell and single selection.
            // if it is a various cell range selection, move to next cell of the selection without changing the active cell.
            if (worksheet.getSelection().isSingleCell(worksheet)) {
            	// need to move the active cell.
                manipulation.moveActiveCell();
                
            } else {
            	manipulation.moveWithinSelection();
            }
        }
    }

    protected String getIconPath() {
        return null;
    }
    
    protected String getDescription() {
        return null;
    }

    protected String getTooltip() {
        return null;
    }
}
