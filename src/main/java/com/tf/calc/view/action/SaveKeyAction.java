/*
 * Save action registered under the "file/savekey" name. It runs SaveAction's flow unchanged and
 * sends its fallback, and the static invokeSave helper, to the shared save-as action.
 */
package com.tf.calc.view.action;

import com.tf.calc.view.ui.ObjectSelectionTask;
import com.tf.cvcalc.ctrl.ActionTask;
import com.tf.cvcalc.ctrl.DocumentTask;
import com.tf.cvcalc.ctrl.ProtectionTask;
import com.tf.cvcalc.view.ui.FocusTask;
import com.tf.cvcalc.view.ui.WindowTask;

import java.awt.event.ActionEvent;

public class SaveKeyAction extends SaveAction {
    public static final String SAVE_KEY = "file/savekey";

    /**
     * Shared instance registered under SAVE_KEY with document, window, object selection, focus and
     * protection tasks.
     */
    public static final SaveKeyAction INSTANCE4 = new SaveKeyAction(SAVE_KEY,
            new ActionTask[] { DocumentTask.INSTANCE, WindowTask.INSTANCE, ObjectSelectionTask.INSTANCE,  ObjectSelectionTask.INSTANCE, FocusTask.INSTANCE, ProtectionTask.INSTANCE});
    
    public SaveKeyAction(String ACTION_NAME, ActionTask[] t) {
		super(ACTION_NAME, t);
	}

	@Override
	public void actionPerformed(ActionEvent e){
	    super.actionPerformed(e);
	}

    /**
     * Runs save-as with a null event, for callers that have no event to pass.
     */
    protected static void invokeSave() {
    	SaveAsAction.SAVE_AS.actionPerformed(null);
    }
    
    /**
     * The original event is passed on to the save-as action.
     */
    @Override
    protected void invokeFallbackAction(ActionEvent e){
        SaveAsAction.SAVE_AS.actionPerformed(e);
    }
}
