/*
 * Moves the cell cursor up using the SelectionManipulator stored on the book view as the client
 * property "SelectionManipulationImpl". A running cell edit is stopped first, and the move is
 * dropped if the edit does not stop. A single-cell selection moves the cursor up. A larger
 * selection moves the cursor upward inside it. Nothing happens when there is no active view or no
 * manipulator.
 */
package com.tf.calc.view.action;

import com.tf.calc.view.BookView;
import com.tf.cvcalc.ctrl.ActionCondition;
import com.tf.cvcalc.doc.Sheet;
import com.tf.cvcalc.view.CalcView;
import com.tf.cvcalc.view.CalcViews;
import com.tf.cvcalc.view.SelectionManipulator;
import com.tf.cvcalc.view.ui.BookViewCondition;
import com.tf.cvcalc.view.ui.CalcAction;

import java.awt.event.ActionEvent;

public class ShiftEnterAction extends CalcAction {
    public static final String SHIFT_ENTER_ID = "ShiftEnterAction"; //$NON-NLS-1$
    public static final ShiftEnterAction INSTANCE = 
        new ShiftEnterAction(new ActionCondition[] {
            BookViewCondition.INSTANCE,
        });

    protected ShiftEnterAction(ActionCondition[] consumers) {
        super(SHIFT_ENTER_ID, consumers);
    }


    public void actionPerformed(ActionEvent e) {
        CalcView view = CalcViews.getActiveView();
        
        if(view == null) {
            return;
        }

        BookView bookView = view.getBookView();
        // A missing property, or one that is not a SelectionManipulator, skips the whole action.
        Object obj = bookView.getClientProperty("SelectionManipulationImpl");
                        
        if(obj != null && obj instanceof SelectionManipulator) {
            SelectionManipulator manipulator = (SelectionManipulator)obj;
            
            // finish a running cell edit first
            if(bookView.isEditing()) {
                bookView.getCellEditorHost().getEditor().stopEditing();
                // stopEditing can leave the editor open, so isEditStopped is checked and the
                // cursor stays put unless the edit really ended.
                if(!bookView.isEditStopped()) {
                    return;
                }
            }
            
            Sheet sheet = bookView.getActiveSheet();
            // A single cell moves the cursor up past the selection. A multi-cell selection keeps
            // the cursor inside it.
            if(sheet.getSelection().isSingleCell(sheet)) {
                manipulator.moveUp();
            } else
                manipulator.moveUpWithinSelection();
        }
    }

    protected String getIconPath() {
        return null;
    }    

    protected String getDescription() {
        return null;
    }

    protected String getToolTipText() {
        return null;
    }
}
