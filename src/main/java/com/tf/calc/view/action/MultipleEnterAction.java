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
 * This action class is for the Commit Multiple operand Editing.
 */
public class MultipleEnterAction extends BaseAction {

    // Action name
    final public static String ACTION_NAME = "MultipleEnterAction";
    /**
     * Created with null targets, so it is invoked directly rather than through target binding.
     */
    final public static MultipleEnterAction INSTANCE = new MultipleEnterAction(
            null);

    /**
     * Creates a new <code>MultipleEnterAction</code>.
     * 
     * @param targets
     *            the targeting action
     */
    public MultipleEnterAction(ActionTarget[] targets) {
        
        // Name, icon, etc.
        super(ACTION_NAME, targets);
    }

    /**
     * Commit the current editing into all selected cells.
     */
    public void actionPerformed(ActionEvent e) {

        DocumentWindow awindow = WindowManager.getActiveWindow();
        if (awindow == null) {
            return;
        }
        // nothing to commit in the normal input mode
        int mode = awindow.getInputMode();
        // Mode 0 is normal input, which has no pending edit.
        if (mode == 0) {
            return;
        }

        // Enter mode 2 must be set before commitEditing so the commit writes the input into every
        // selected cell.
        BookView bookView = awindow.getBookView();
        CalcViewEditor viewEditor = bookView.getViewEditor();
        // multiple enter mode
        viewEditor.getInputFacade().setEnterMode(2);

        // make the current editor view to be committed.
        bookView.commitEditing(null, (CellSelection) awindow.getSelection());

        // Returns keyboard focus to the grid after committing.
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
