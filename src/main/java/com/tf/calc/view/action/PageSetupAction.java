package com.tf.calc.view.action;

import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.dlg.PageSetupDialog;
import com.tf.calc.view.ui.CalcViewTarget;
import com.tf.cvcalc.ctrl.ActionTarget;
import com.tf.cvcalc.ctrl.DocumentTarget;
import com.tf.cvcalc.ctrl.EditableTarget;
import com.tf.cvcalc.view.DocumentWindow;
import com.tf.cvcalc.view.action.DialogAction;
import com.tf.cvcalc.view.dlg.BaseDialog;
import com.tf.cvcalc.view.ui.BookViewTarget;
import com.tf.cvcalc.view.ui.CellTarget;
import com.tf.cvcalc.view.ui.PrintTarget;
import com.tf.cvcalc.view.ui.ShapeTarget;
import com.tf.cvcalc.view.ui.WindowTarget;

/**
 * This action class is for the Page Setup menu. It lets the app display the
 * Page Setup dialog.
 */
public class PageSetupAction extends DialogAction {

    // Action name
    final public static String ACTION_NAME = "file/page setup";
    /**
     * Shared instance; PrintTarget is included so the dialog is reachable from print contexts as
     * well.
     */
    final public static PageSetupAction INSTANCE = new PageSetupAction(
    		new ActionTarget []
    		{
                    DocumentTarget.INSTANCE,
                    WindowTarget.INSTANCE,
                    BookViewTarget.INSTANCE,
                    CellTarget.INSTANCE,
                    CalcViewTarget.INSTANCE,
                    ShapeTarget.INSTANCE,
                    EditableTarget.INSTANCE,
                    PrintTarget.INSTANCE
    		});
    
    /**
     * Creates a new <code>PageSetupAction</code>.
     * 
	 * @param   targets   the targeting action
	 */
    protected PageSetupAction(ActionTarget [] targets) {

        super(ACTION_NAME, targets);
    }

    /**
     * Create page setup dialog.
     * @param awindow   frame window
     * @return the page setup dialog
     */
    protected BaseDialog createDialog(DocumentWindow awindow) {

        // The cast requires a CalcWindow; the dialog takes it both as its CalcWindow and as its
        // DocumentWindow.
        CalcWindow calcWindow = (CalcWindow) awindow;
        return new PageSetupDialog(calcWindow, awindow, true);
    }
}
