/*
 * Confirms the cell edit in progress in the active window. During cell editing, a visible text
 * editor dialog is committed; otherwise the cell selector moves as it does after Enter, using the
 * event's modifier keys. Without an active window, or when no cell is being edited, nothing
 * happens. The action supplies no icon, description or tooltip.
 */
package com.tf.calc.view.action;

import com.tf.calc.view.BookView;
import com.tf.calc.view.GridController;
import com.tf.calc.view.dlg.TextEditorDialog;
import com.tf.cvcalc.ctrl.ActionState;
import com.tf.cvcalc.view.BookWindow;
import com.tf.cvcalc.view.WindowManager;
import com.tf.cvcalc.view.ui.ActiveWindowState;
import com.tf.cvcalc.view.ui.CalcAction;

import java.awt.event.ActionEvent;

/**
 * This class made for confirming the cell edit in progress.
 * 
 */
public class EditConfirmAction extends CalcAction {

    public static final String NAME = "editConfirm";
    public static final EditConfirmAction INSTANCE = 
    	new EditConfirmAction(new ActionState[] {ActiveWindowState.INSTANCE});

    protected EditConfirmAction(ActionState[] states) {
        super(NAME, states);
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
        return null;
    }
    
    /**
     * {@inheritDoc}
     */
    public void actionPerformed(ActionEvent e) {
        BookWindow control = WindowManager.getActiveWindow();

        if (control == null)
            return;
    
        BookView bookview = control.getBookView();
        
        if (bookview.isCellEditing()) {
            GridController gcontrol = bookview.getGridController();
            
            TextEditorDialog textEditor = bookview.getTextEditorDialog();
            if(textEditor != null && textEditor.isVisible()) {
                textEditor.commit();
            } else {
                // The event's modifier mask goes unchanged to moveAfterEnter.
                int mod = e.getModifiers();
                gcontrol.getCellSelector().moveAfterEnter(mod);
            }
            if (!bookview.hasFinishedEditing()) {
                return;        
            }
        }
    }
}
