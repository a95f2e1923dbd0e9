/*
 * Wraps the inherited view-scale action so that its effect on the active sheet's fit-to-page flag
 * and zoom scale becomes an undoable edit. The before values are read, the inherited action runs,
 * and the after values are read. A ViewScaleEdit holding both pairs is then recorded in its own
 * edit. The view repaints and, unless dialogs are suppressed, a ViewScaleDialog opens.
 */
package com.tf.calc.view.action;

import com.tf.calc.doc.DialogOptions;
import com.tf.calc.view.BookView;
import com.tf.calc.view.dlg.ViewScaleDialog;
import com.tf.calc.view.undo.ViewScaleEdit;
import com.tf.cvcalc.ctrl.ActionState;
import com.tf.cvcalc.doc.SheetModel;
import com.tf.cvcalc.view.BookWindow;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.action.ViewScaleAction;

import java.awt.Component;
import java.awt.event.ActionEvent;

/**
 * Runs the inherited action on the active sheet and records the change for undo.
 * 
 */
public class BookFormatAction extends ViewScaleAction {
    
    public static final BookFormatAction INSTANCE = 
        new BookFormatAction(new ActionState[0]);

    /**
     * Constructor
     * @param states
     */
    public BookFormatAction(ActionState[] states) {
        
        super(states);
    }


    /**
     * {@inheritDoc}
     */
    public void actionPerformed(ActionEvent e) {
    	
    	BookWindow control = WindowManager.getActiveWindow();
        
        BookView bookview = control.getBookView();
        SheetModel docModel = bookview.getActiveSheet();
        
        // These reads must come before super.actionPerformed; taken afterwards, old and new would
        // be equal.
        boolean oldValue = docModel.isFitToPage();
        float oldScale = docModel.getZoomScale();
        
        super.actionPerformed(e);
        
        boolean newValue = docModel.isFitToPage();
        float newScale = docModel.getZoomScale();
        
        ViewScaleEdit edit = 
            new ViewScaleEdit(bookview, docModel, oldValue,
                oldScale, newValue, newScale);

        bookview.beginEdit();
        bookview.addEdit(edit);
        bookview.endEdit();
       
        
        // With frozen or split panes the whole book view repaints; otherwise only the grid
        // controller repaints.
        if(docModel.hasFrozenPanes() || docModel.hasSplitPanes()){

	        bookview.repaint();
        }else {
        	
        	bookview.getGridController().repaint();
        }
        
        if (!DialogOptions.isDialogSuppressed()) {    
           
        	showDialog(control);
        }
    }

    private void showDialog(BookWindow control){
        // The dialog is packed before it is positioned, so its size is known when it is centred
        // over the window.
        ViewScaleDialog dlg = new ViewScaleDialog(control, true);
        
        dlg.pack();
        dlg.setLocationRelativeTo((Component) control);
        dlg.setVisible(true);
    }

    	
}
